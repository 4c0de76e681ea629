/*
 * Screen that scans QR codes with the camera and feeds results into a QrPaymentViewModel. onCreate
 * registers the permission launcher, and onCreateView inflates the binding. onViewCreated reads an
 * optional request code from the activity intent, then wires the view model's LiveData and the
 * buttons to handler methods. Each resume creates the executor if needed and checks camera
 * permission: if granted it starts the camera, otherwise it shows a permission dialog whose result
 * starts the camera. onPause unbinds the camera provider, and onDestroy shuts the executor down.
 * startCamera is the shared entry point used by resume, the permission result, the
 * camera-availability listener and the error dialog's rescan button.
 */
package app.bridge

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.common.util.concurrent.ListenableFuture
import common.QrScanError
import utils.autoCleared
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.FunctionAdapter
import monitor.CameraStateMonitor
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentQrScannerBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.network4.TelcoApiService
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import app.screens3.CustomEventAnalytics
import app.lifecycle3.ErrorReporter
import app.screens3.MfsQrScreen
import app.screens3.ScreenNavigator

/**
 * Dependencies except the view model are resolved lazily from Koin on first access, with
 * synchronized initialisation, so a field untouched on a given path is never resolved.
 */
class QrScannerFragment : Fragment() {

    /**
     * Stays -1 when the intent has no "requestCode" extra. getIntExtra also falls back to -1.
     */
    private var requestCode = -1
    /**
     * Assigned in onCreate, because activity-result launchers must be registered before the
     * fragment reaches STARTED; onResume can then safely hand it to the permission dialog.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    internal val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Preferences>()
    }

    private val apiService: TelcoApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TelcoApiService>()
    }

    internal val viewModel: QrPaymentViewModel by viewModel()

    private val analyticsTracker: ScreenNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ScreenNavigator>()
    }

    private val settingsProvider: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ErrorReporter>()
    }

    private var mBinding: FragmentQrScannerBinding by autoCleared()

    internal val scannerRepository: CustomEventAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CustomEventAnalytics>()
    }

    private val sessionManager: MfsQrScreen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MfsQrScreen>()
    }

    private var imageAnalysis: CameraStateMonitor? = null

    internal lateinit var cameraExecutor: ExecutorService

    internal var lastCode = ""

    internal var cameraProvider: ProcessCameraProvider? = null
    /**
     * Scanning defaults to the back camera.
     */
    internal var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null

    private var isProcessing = false
    internal var isActive = true

    // restarts the camera when the monitor reports it, but only while the screen is resumed
    private val cameraStateListener = object : CameraStateMonitor.Listener {
        // onAvailable can arrive while the screen is paused; the isResumed check keeps it from
        // rebinding a camera that onPause has just released.
        override fun onAvailable() {
            if (isResumed) {
                startCamera()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a grant triggers startCamera. A denial does nothing here, and the gallery and flash
        // buttons stay hidden until a later resume finds the permission granted.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        return FragmentQrScannerBinding.inflate(inflater, container, false).also {
            mBinding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only onResume creates the executor. If the fragment is destroyed without ever resuming,
        // there is nothing to shut down.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdownNow()
        }
    }

    override fun onPause() {
        super.onPause()
        // unbindAll releases every use case bound to the provider. Nulling the provider and camera
        // means the next onResume goes through startCamera again rather than reusing stale
        // references.
        cameraProvider?.unbindAll()
        cameraProvider = null
        camera = null
    }

    override fun onResume() {
        super.onResume()
        // A single-thread executor is created on the first resume and reused afterwards; only
        // onDestroy shuts it down.
        if (!::cameraExecutor.isInitialized) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }

        // Permission is rechecked on every resume, so a grant made in system settings while paused
        // takes effect when the user returns.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mBinding.galleryButton.visibility = View.VISIBLE
            mBinding.mfsQrScannerFlash.visibility = View.VISIBLE
            startCamera()
        } else {
            // The dialog receives the launcher registered in onCreate, so a grant made from it
            // runs that launcher's callback.
            val requirePayload = requireActivity()
            PermissionDialogFactory.getPermissionDialog(
                resultLauncher = requestPermissionLauncher,
                activity = requirePayload,
                permission = Manifest.permission.CAMERA
            )
            // Gallery and flash are hidden while camera permission is missing. They are shown
            // again on a resume where the permission is granted.
            mBinding.galleryButton.visibility = View.GONE
            mBinding.mfsQrScannerFlash.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activity is null when the fragment is detached; the null check then skips request-code
        // handling.
        val intent = activity?.intent
        if (intent != null && intent.hasExtra("requestCode")) {
            requestCode = intent.getIntExtra("requestCode", -1)

            // Only two codes are recognised. Each sets one flow flag on the view model and swaps
            // the title text. Any other code, including the -1 default, leaves both flags false
            // and the layout's title unchanged.
            if(requestCode==1103){
                viewModel.isInnoforceFlow = true
                mBinding.qrScannerTitle.text = getString(R.string.mfs_qr_scan_screen)
            }
            else if(requestCode==1100){
                viewModel.isLocalFlow = true
                mBinding.qrScannerTitle.text = getString(R.string.local_qr_scanner)
            }
        }

        // The repository is assigned before reAuthDorteDorIfNeeded, because that call can use it.
        viewModel.dorteDorRepository = apiService
        viewModel.reAuthDorteDorIfNeeded()

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added on the next onViewCreated. This avoids duplicate deliveries after
        // the view is recreated.
        viewModel.onQrCodeObtained.observe(viewLifecycleOwner, ObserverCallback(::handleQrResult))
        viewModel.qrReceiveData.observe(viewLifecycleOwner, ObserverCallback(::showPaymentParams))
        viewModel.qrAuthToken.observe(viewLifecycleOwner, ObserverCallback(::handleTokenResult))
        viewModel.qrFields.observe(viewLifecycleOwner, ObserverCallback(::handleFieldsResult))
        viewModel.qrDecodeFailure.observe(viewLifecycleOwner, ObserverCallback(::handleErrorResult))
        viewModel.qrFormHeaders.observe(viewLifecycleOwner, ObserverCallback(::handleHeadersResult))
        viewModel.qrDecodeMessageState.observe(viewLifecycleOwner, ObserverCallback(::handleStatusResult))
        viewModel.paymentQrCodeSource.observe(viewLifecycleOwner, ObserverCallback(::handleQrSource))
        viewModel.qrScanStateLiveData.observe(viewLifecycleOwner, ObserverCallback(::handlePaymentInfo))
        viewModel.qrScanCodeEntryState.observe(viewLifecycleOwner, ObserverCallback(::handleLoading))
        viewModel.paymentResultPayload.observe(viewLifecycleOwner, ObserverCallback(::handleQrMapped))

        // Method references serve as click listeners, so each tap calls the matching handler with
        // the clicked view.
        mBinding.enterNumberManuallyButton.setOnClickListener(::handleManualEntry)
        mBinding.mfsQrScannerFlash.setOnClickListener(::handleFlashToggle)
        mBinding.galleryButton.setOnClickListener(::handleGalleryPick)

        settingsProvider.start()
    }

    /**
     * Returns without showing anything when the fragment has no context. A non-null message always
     * wins. Otherwise the two known error types map to string resources, and any other type gets
     * an empty message. For example, showError(INVALID_SIM2SIM_QR, null) shows the invalid sim2sim
     * text.
     */
    fun showError(errorType: QrScanError, message: String?) {
        val context = context ?: return

        val resolved = message ?: when (errorType) {
            QrScanError.INVALID_SIM2SIM_QR -> getString(R.string.invalid_sim2sim_qr)
            QrScanError.INVALID_SMSBUS_QR -> getString(R.string.invalid_smsbus_api_qr)
            else -> ""
        }

        AlertDialog.Builder(context).apply {
            setMessage(resolved)
            // Not cancelable, so the dialog closes only through one of its two buttons: OK passes
            // the error type on, and the rescan button calls startCamera.
            setCancelable(false)
            setPositiveButton(getString(R.string.ok)) { _, _ -> handleErrorConfirm(errorType) }
            setNegativeButton(getString(R.string.rescan_hint)) { _, _ -> startCamera() }
        }.create().show()
    }

    fun startCamera() {
        // getInstance returns a future. The listener runs on the main executor, so bindCamera runs
        // on the main thread once the provider is ready. requireContext throws if startCamera is
        // called while the fragment is detached.
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // bind camera when provider ready
            bindCamera(providerFuture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun handleQrResult(value: Any?) {
    }

    private fun showPaymentParams(value: Any?) {
    }

    private fun handleTokenResult(value: Any?) {
    }

    private fun handleFieldsResult(value: Any?) {
    }

    private fun handleErrorResult(value: Any?) {
    }

    private fun handleHeadersResult(value: Any?) {
    }

    private fun handleStatusResult(value: Any?) {
    }

    private fun handleQrSource(value: Any?) {
    }

    private fun handlePaymentInfo(value: Any?) {
    }

    private fun handleLoading(value: Any?) {
    }

    private fun handleQrMapped(value: Any?) {
    }

    private fun handleManualEntry(view: View) {
    }

    private fun handleFlashToggle(view: View) {
    }

    private fun handleGalleryPick(view: View) {
    }

    private fun handleErrorConfirm(type: QrScanError) {
    }

    private fun bindCamera(future: ListenableFuture<ProcessCameraProvider>) {
    }

    /**
     * Wraps a function as a LiveData Observer. Equality and hash are based on the wrapped
     * function, so two wrappers around equal function references, such as the same bound method
     * reference, count as the same observer.
     */
    private class ObserverCallback(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(p0: Any?) {
            function.invoke(p0)
        }

        override val functionDelegate: Function<*>
            get() = function

        /**
         * Both Observer and FunctionAdapter are required, so an observer that is not a wrapper
         * never equals one, even if it would call the same function.
         */
        override fun equals(other: Any?): Boolean = this === other || (
                other is Observer<*> &&
                        other is FunctionAdapter &&
                        this.functionDelegate == other.functionDelegate
                )

        /**
         * Hashing the delegate keeps hashCode consistent with equals, which compares delegates.
         */
        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
