/*
 * Shows a camera QR reader inside scannerLayout and ties it to the fragment lifecycle and the
 * camera permission. Every onResume checks the permission. If it is granted, initView replaces any
 * earlier reader view, starts its camera and fires the optional initialized listener. If it is
 * missing, a permission dialog is shown with the launcher registered in onCreate, and a denied
 * result leads back to checkCameraPermission, so the dialog returns until access is granted.
 * onStop stops the camera, and the torch button flips a state kept in the reader view's tag.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import app.phone.observeLifecycle
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentQRScannerBinding
import my.beeline.selfservice.ui.BaseFragment
import app.permission.PermissionUtils

open class QRBaseFragment : BaseFragment() {
    var binding: FragmentQRScannerBinding by observeLifecycle()
    /**
     * Null until the first initView, and replaced on every later call, so a reference kept from
     * before points to a view already removed from the layout.
     */
    var qrView: QRCodeReaderView? = null
    private var onQRViewInitialized: (() -> Unit)? = null

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                initView()
            } else {
                checkCameraPermission()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_q_r_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQRScannerBinding.bind(view)
        binding.torchButton.setOnClickListener {
            // The reader view's tag holds the torch state: 1 = on, 0 = off
            val position = 1
            // Any tag that is not 1, for example null, becomes 1, so the first tap turns the torch
            // on.
            qrView?.tag = if (qrView?.tag == position) 0 else position
            qrView?.setTorchEnabled(qrView?.tag == position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission granted in system settings is picked up, and each
        // resume with access rebuilds the reader view.
        checkCameraPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array also gives an empty denied list and so leads to
            // initView.
            val deniedList = grantResults.filter { it != PackageManager.PERMISSION_GRANTED }
            if (deniedList.isEmpty()) {
                initView()
            } else {
                checkCameraPermission()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The camera is started again by the next onResume through initView.
        qrView?.stopCamera()

    }

    private fun checkCameraPermission() {
        val missing =
            PermissionUtils.getUngrantedPermissions(requireContext(), android.Manifest.permission.CAMERA)
        if (missing.isEmpty()) {
            initView()
        } else {
            PermissionDialogFactory.getPermissionDialog(
                requestPermissionLauncher, requireActivity(), android.Manifest.permission.CAMERA)
        }
    }


    /**
     * Each call removes the previous reader view, then inflates and adds a new one to scannerLayout.
     */
    fun initView() {
        qrView?.let { binding.scannerLayout.removeView(it) }
        qrView = LayoutInflater.from(requireContext()).inflate(R.layout.qr_code_view, null, false)
            as QRCodeReaderView
        binding.scannerLayout.addView(qrView)
        qrView?.setAutofocusInterval(AUTO_FOCUS_INITIAL_DELAY)
        qrView?.startCamera()
        // Runs after startCamera on every rebuild, so the registered listener can set up the new
        // qrView; a listener registered later misses earlier builds.
        onQRViewInitialized?.invoke()
    }

    fun setOnQRInitializedListener(listener: () -> Unit) {
        onQRViewInitialized = listener
    }

    companion object {
        private const val AUTO_FOCUS_INITIAL_DELAY: Long = 2000
        private const val PERMISSION_REQUEST_CODE = 1010
    }
}
