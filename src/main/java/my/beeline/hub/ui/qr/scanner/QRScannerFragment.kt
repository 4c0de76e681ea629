/*
 * Runs a camera QR scanner screen built on ZXingScannerView, sorts each decoded text by the mode
 * taken from the launching intent's requestCode extra, and hands accepted codes to
 * QRScannerViewModel. The view model answers through LiveData streams that onViewCreated observes,
 * some with inline lambdas and some with helper classes that get this fragment. After a result,
 * the preview is resumed through scheduleRescan, which the error dialog, the settings return,
 * typed errors and the bottom sheet dismissal call. onResume starts the camera, onPause stops it,
 * and the permission launcher registered in onCreate starts it again once camera access is
 * granted.
 */
package my.beeline.hub.ui.qr.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.zxing.Result

import kotlin.jvm.internal.Ref

import me.dm7.barcodescanner.zxing.ZXingScannerView

import my.beeline.hub.R
import my.beeline.hub.analytics.QrScannerAnalytics
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentQrScannerBinding
import my.beeline.hub.network.API
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.viewpager_bottom_sheet.DorteDorViewPagerBottomSheetDialog
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.autoCleaned


import qrscanner.ActionClickWrapper
import qrscanner.BlockConfirmLambda
import qrscanner.BlockDismissLambda
import qrscanner.BorrowMoneyConfirmAction
import qrscanner.DefinitionOptionsTwo
import qrscanner.HowItWorksLambda
import qrscanner.OnlineChatClickHandler
import qrscanner.PositiveDetailsListener
import qrscanner.ProfileScreenContent
import qrscanner.SimpleErrorLambda
import qrscanner.SuccessQRBeePayLambda

class QRScannerFragment : BaseFragment(), ZXingScannerView.ResultHandler,
    DorteDorViewPagerBottomSheetDialog.InterfaceCommunicator {

    companion object {
        /**
         * Used both as the delay before a rescan and as how long an error stays on screen.
         */
        const val TWO_SECONDS = 2000L
    }

    private val api: API by inject()
    internal val preferences: Preferences by inject()
    val viewModel: QRScannerViewModel by viewModel()
    private val sim2simAnalytics: Sim2SimAnalytics by inject()
    private val qrScannerAnalytics: QrScannerAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    var mBinding by autoCleaned<FragmentQrScannerBinding>()
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    internal var bottomSheetDialog: DorteDorViewPagerBottomSheetDialog? = null

    /**
     * Matched in onActivityResult to detect the return from the settings screen.
     */
    private val settingsRequestCode: Int = 1001
    /**
     * Holds the last decoded QR text; the typed-error observer clears it.
     */
    internal var qrText: String = ""
    /**
     * Stays -1 when the launching intent has no requestCode extra.
     */
    internal var requestCode: Int = -1
    private val mode: Int = 1

    /**
     * Read by onResume on every start, so whatever value it holds at that time picks the camera.
     */
    internal var cameraId: Int = Camera.CameraInfo.CAMERA_FACING_BACK

    /**
     * Returns the result of postDelayed, which is true when the task was queued; after 2000 ms the
     * preview resumes with this fragment passed again as the result handler.
     */
    fun scheduleRescan(): Boolean {
        // The binding is read now, so the delayed lambda uses the binding from the time of
        // scheduling.
        val binding = mBinding
        return Handler().postDelayed({ binding.scanner.resumeCameraPreview(this) }, TWO_SECONDS)
    }

    // Shows the error text on the scanner screen and marks the scanner border red
    internal fun handleError(message: String) {
        val binding = mBinding
        binding.errorBlock.visibility = View.VISIBLE
        binding.tvErrorMessage.text = message
        binding.scanner.setBorderColor(ContextCompat.getColor(requireActivity(), R.color.red_reward))
        // The red border and the message are undone after TWO_SECONDS.
        Handler().postDelayed({
            binding.errorBlock.visibility = View.GONE
            // The reset takes its color from the view's own context rather than requireActivity(),
            // which throws if the fragment is no longer attached by then.
            binding.scanner.setBorderColor(ContextCompat.getColor(binding.root.context, R.color.viewfinder_border))
        }, TWO_SECONDS)
        if (viewModel.isSim2SimQr) {
            sim2simAnalytics.reportSim2SimEvent(Sim2SimMetricEnums.QR_SCAN_ERROR.id, Bundle())
        }
    }

    /**
     * A non-null text is shown as is; with null text, the two invalid-QR types get their warning
     * strings and any other type gets an empty message. When the fragment has no context, no
     * dialog is shown and no rescan is scheduled.
     */
    fun showErrorDialog(type: ErrorType, text: String?) {
        context?.let {
            val errorText = text ?: when (type) {
                ErrorType.INVALID_SIM2SIM_QR -> getString(R.string.not_valid_sim2sim_qr_warning)
                ErrorType.INVALID_SMSBUS_QR -> getString(R.string.not_valid_smsbus_qr_warning)
                else -> ""
            }
            AlertDialog.Builder(it)
                .setMessage(errorText)
                .setPositiveButton(
                    getString(R.string.details_offer),
                    PositiveDetailsListener(type, this)
                )
                .setNegativeButton(
                    getString(R.string.ok),
                    { _, _ -> scheduleRescan() }
                )
                .setOnCancelListener(DefinitionOptionsTwo(this))
                .create()
                .show()
        }
    }

    /**
     * A null result or null text skips all checks and just schedules a rescan.
     */
    override fun handleResult(qr: Result?) {
        val sonData: String? = qr?.text
        sonData?.let {
            qrText = sonData
            // All three flags are set on every scan, in any mode. The matches are case-sensitive,
            // so "smsbus" in lower case does not set the first flag.
            viewModel.isContainsSmsBusOrOnayKz =
                sonData.contains("SMSBUS") || sonData.contains("c.onay.kz")
            viewModel.isContainsTolemPayment = sonData.contains("id.d7.kz")
            viewModel.isContaionsInnoforce = sonData.contains("avtobys.kz")
            // In sim2sim mode every decoded QR goes to the view model. Outside both modes it ends
            // in the invalid-transport dialog. In transport mode, a QR matching any of the three
            // substrings goes to the view model, and anything else gets the same dialog.
            if (viewModel.isTransportQr) {
                if (viewModel.isContainsSmsBusOrOnayKz) {
                    viewModel.handleQrCode(qrText)
                } else if (viewModel.isContainsTolemPayment) {
                    viewModel.handleQrCode(qrText)
                } else if (viewModel.isContaionsInnoforce) {
                    viewModel.handleQrCode(qrText)
                } else {
                    // The dialog does not schedule a rescan by itself; scanning resumes once one
                    // of its listeners acts.
                    showErrorDialog(ErrorType.INVALID_SMSBUS_QR, null)
                }
            } else if (viewModel.isSim2SimQr) {
                viewModel.handleQrCode(qrText)
            } else {
                showErrorDialog(ErrorType.INVALID_SMSBUS_QR, null)
            }
        } ?: scheduleRescan()
    }

    /**
     * The parameter requestCode shadows the field of the same name; only the settings code
     * triggers a rescan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            scheduleRescan()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, so this
        // happens in onCreate rather than when the dialog is shown.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // On denial nothing happens, and the swap and torch buttons hidden in onViewCreated
            // stay hidden.
            if (it) {
                mBinding.btnSwapCamera.visibility = View.VISIBLE
                mBinding.btnTurnLight.visibility = View.VISIBLE
                Handler().postDelayed({
                    // onResume() is called directly after 360 ms so the camera start sequence runs
                    // again now that the permission exists.
                    onResume()
                }, 360)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentQrScannerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera so the preview does not keep running while the fragment is paused.
        mBinding.scanner.stopCamera()
    }


    override fun onResume() {
        super.onResume()
        val scannerView: ZXingScannerView = mBinding.scanner
        // The camera is stopped before starting, so a repeated call, such as the one from the
        // permission callback, starts from a stopped camera.
        scannerView.stopCamera()
        scannerView.setResultHandler(this)
        scannerView.setAutoFocus(true)
        scannerView.startCamera(cameraId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            // Code 1103 sets sim2sim mode and 1100 sets transport mode; any other value sets
            // neither flag here.
            if (it.intent != null && it.intent.hasExtra("requestCode")) {
                requestCode = it.intent.getIntExtra("requestCode", -1)
                if (requestCode == 1103) { //sim2sim
                    viewModel.isSim2SimQr = true
                    mBinding.tvDescription.text = getString(R.string.qr_pay_sim2sim_description)
                } else if (requestCode == 1100) { //transport
                    viewModel.isTransportQr = true
                    mBinding.tvDescription.text = getString(R.string.qr_pay_transport_description)
                }
            }
        }
        // The view model gets its api, and the mode flags set above, before init() runs.
        viewModel.api = api
        viewModel.init()

        viewModel.simpleErrorHandler.observe(
            viewLifecycleOwner,
            SimpleErrorLambda(this)
        )

        viewModel.successDorteDorSignIn.observe(
            viewLifecycleOwner,
            ProfileScreenContent(this)
        )

        viewModel.successQRFields.observe(
            viewLifecycleOwner,
            BlockConfirmLambda(this)
        )

        viewModel.successQRPhoneNumber.observe(
            viewLifecycleOwner,
            BlockDismissLambda(this)
        )

        viewModel.successQRDorteDor.observe(
            viewLifecycleOwner,
            SuccessQRBeePayLambda(this)
        )

        viewModel.onErrorWithType.observe(viewLifecycleOwner) {
            // A null here skips the whole block, including the qrText reset and the analytics
            // event.
            val type = it.getContentIfNotHandled()
            type?.let {
                when (it) {
                    ErrorType.INVALID_SIM2SIM_QR -> {
                        showErrorDialog(ErrorType.INVALID_SIM2SIM_QR, null)
                    }
                    ErrorType.INVALID_SMSBUS_QR -> {
                        showErrorDialog(ErrorType.INVALID_SMSBUS_QR, null)
                    }
                    else -> {
                        exceptionHandler.handleErrorType(requireContext(), it)
                        scheduleRescan()
                    }
                }
                // Cleared after every typed error, whichever branch ran.
                qrText = ""
                if (viewModel.isSim2SimQr) {
                    sim2simAnalytics.reportSim2SimEvent(Sim2SimMetricEnums.QR_SCAN_ERROR.id, Bundle())
                }
            }
        }

        viewModel.errorDialogHandler.observe(viewLifecycleOwner) { event ->
            val map = event.getContentIfNotHandled()
            // Both keys must be present; otherwise the event is dropped silently. The casts below
            // throw ClassCastException if a value has another type.
            map
                ?.takeIf { map -> map.containsKey("type") && map.containsKey("message") }
                ?.let { map ->
                    val errorType = map["type"] as ErrorType
                    val errorMessage = map["message"] as String
                    when (errorType) {
                        ErrorType.INVALID_SIM2SIM_QR -> {
                            // Here the message from the map replaces the default warning, so the
                            // dialog shows the view model's text.
                            showErrorDialog(ErrorType.INVALID_SIM2SIM_QR, errorMessage)
                        }
                        ErrorType.INVALID_SMSBUS_QR -> {
                            showErrorDialog(ErrorType.INVALID_SMSBUS_QR, errorMessage)
                        }
                        else -> {
                            exceptionHandler.handleErrorType(requireContext(), errorType)
                            scheduleRescan()
                        }
                    }
                }
        }

        viewModel.goToHowItWorksPage.observe(
            viewLifecycleOwner,
            HowItWorksLambda(this)
        )

        viewModel.resourceGetQrFields.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {

                Status.SUCCESS -> {
                    // On success the fields are handled before the progress is hidden; on error
                    // the order is reversed.
                    viewModel.handleDortedorFields(resource.data)
                    viewModel.hideProgress()
                }

                Status.ERROR -> {
                    viewModel.hideProgress()
                    viewModel.handleError(resource.exception)
                }

                Status.LOADING -> viewModel.handleLoading()
            }
        }

        viewModel.showAdditionalInfo.observe(
            viewLifecycleOwner,
            OnlineChatClickHandler(this)
        )

        viewModel.progressLiveData.observe(
            viewLifecycleOwner,
            BorrowMoneyConfirmAction(this)
        )

        mBinding.tvHowItWorks.setOnClickListener { viewModel.onHowItWorksClick() }

        // Camera and torch state shared with the click listeners below
        val isBackCamera = Ref.BooleanRef()
        // Starts true to match the default CAMERA_FACING_BACK in cameraId; isTorchOn keeps the
        // BooleanRef default of false.
        isBackCamera.element = true
        val isTorchOn = Ref.BooleanRef()
        val binding = mBinding
        binding.btnSwapCamera.setOnClickListener(ActionClickWrapper(isBackCamera, binding, this))

        binding.btnTurnLight.setOnClickListener {
            // Each tap flips the flag and applies it, so the first tap turns the flash on.
            isTorchOn.element = !isTorchOn.element
            binding.scanner.flash = isTorchOn.element
        }

        // Without the camera permission, the permission dialog is shown and both camera buttons
        // are hidden until the launcher callback reports a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher,
                requireActivity(),
                Manifest.permission.CAMERA,
                null,
                true,
                null,
                false
            )

            mBinding.btnTurnLight.visibility = View.GONE
            mBinding.btnSwapCamera.visibility = View.GONE
        }
        // Reported every time the view is created, not once per fragment instance.
        qrScannerAnalytics.reportCurrentScreen()
    }

    /**
     * Closing the bottom sheet resumes scanning after the usual delay.
     */
    override fun onViewPagerBottomSheetDismissed() {
        scheduleRescan()
    }
}
