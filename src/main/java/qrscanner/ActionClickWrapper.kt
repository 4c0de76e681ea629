package qrscanner

import android.hardware.Camera
import android.view.View
import kotlin.jvm.internal.Ref
import my.beeline.hub.databinding.FragmentQrScannerBinding
import my.beeline.hub.ui.qr.scanner.QRScannerFragment

/** Swaps between the back and front camera and restarts the scanner on the chosen one. */
class ActionClickWrapper(
    private val isBackCamera: Ref.BooleanRef,
    private val binding: FragmentQrScannerBinding,
    private val fragment: QRScannerFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        isBackCamera.element = !isBackCamera.element
        fragment.cameraId = if (isBackCamera.element) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
        binding.scanner.stopCamera()
        binding.scanner.startCamera(fragment.cameraId)
    }
}
