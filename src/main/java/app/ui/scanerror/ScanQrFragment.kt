/*
 * The close button finishes the activity. The read listener is attached only once the QR view
 * reports it is initialized. The view model's state drives the loader and the error dialog. On a
 * read, the camera stops before the text goes to the view model, so no second code is read
 * meanwhile; only the retry restarts it.
 */
package app.ui.scanerror

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import kotlinx.coroutines.launch
import my.beeline.selfservice.ui.buynumber.qrscanner.QRBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The electronic queue's scanner: a read code goes to [ScanQrViewModel.qrScanned] (which opens the
 * queue request); its error is shown with a retry that restarts the camera.
 */
class ScanQrFragment : QRBaseFragment(), QRCodeReaderView.OnQRCodeReadListener {
    private val viewModel: ScanQrViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { requireActivity().finish() }
        setOnQRInitializedListener { qrView?.setOnQRCodeReadListener(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection ends with the view. Every
            // emission with a non-empty error shows the dialog again.
            viewModel.uiState.collect { state ->
                binding.loader.isVisible = state.isLoading
                if (state.error.isNotEmpty()) {
                    showErrorWithRetry(state.error, { qrView?.startCamera() }, { requireActivity().finish() })
                }
            }
        }
    }

    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        qrView?.stopCamera()
        // This uses the fragment's scope rather than the view's, so the call survives the view
        // being destroyed.
        lifecycleScope.launch { viewModel.qrScanned(text) }
    }
}
