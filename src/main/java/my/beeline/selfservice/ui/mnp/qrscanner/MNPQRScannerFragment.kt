/*
 * Scans QR codes with a reader view supplied by QRBaseFragment. When the view model accepts the
 * scanned text, it stops the camera and sends the text on. The read listener is attached only
 * after the base class reports the reader initialized, and the send result is observed for the
 * view's lifetime. A MESSAGE_SCREEN result logs a success event, clears the stored result and
 * replaces the scanner with the global message screen. An ERROR result logs the failure reason and
 * offers either a camera restart or a way back.
 */
package my.beeline.selfservice.ui.mnp.qrscanner

import app.analytics3.AnalyticsTracker
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import java.util.ArrayList
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.qrscanner.QRBaseFragment
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MNPQRScannerFragment : QRBaseFragment(), QRCodeReaderView.OnQRCodeReadListener {

    /**
     * The view model's factory gets a single null parameter here, whereas the contact screen
     * passes its arguments.
     */
    private val viewModel: MNPOrderInfoViewModel by viewModel {
        parametersOf(null)
    }

    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        if (viewModel.isSmartSimQR(text)) {
            // Stop the preview while the scanned code is being sent
            qrView?.stopCamera()
            // The `!!` throws on null text, and this line runs only after isSmartSimQR returned
            // true for that same text.
            viewModel.sendIccidHashValue(text!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { handleClick(this, it) }

        // Attaching waits for the base class callback because qrView is nullable, and the safe
        // call would silently skip a view that is not ready yet.
        setOnQRInitializedListener {
            qrView?.setOnQRCodeReadListener(this)
        }
        viewModelObserve()
    }

    private fun viewModelObserve() {
        viewModel.iccidSendResult().observe(viewLifecycleOwner) { result ->
            binding.loader.isVisible = result?.status == Status.LOADING

            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    selfServiceAnalytics.portOnlineSim(
                        "Успешное_сканирование_QR", ArrayList()
                    )
                    // LiveData replays its last value to new observers, so resetting it here keeps
                    // a later observer from navigating again on the same result.
                    viewModel.setSendIccidResult(null)

                    // Replace the scanner with the message screen
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.nav_global_message_container, Bundle().apply {
                            // The destination must read this same "screenContent" key.
                            putParcelable("screenContent", result.messageScreen)
                        }
                    )
                }
                Status.ERROR -> {
                    selfServiceAnalytics.portOnlineSim(
                        "Неуспешное_сканирование_QR", arrayListOf<Pair<String, String?>>(
                            "failureReason" to (result.error?.message.orEmpty())

                        )
                    )
                    // Retry restarts the camera that onQRCodeRead stopped, and the second action
                    // leaves the screen.
                    showErrorWithRetry(
                        getExceptionMessage(result.error),
                        { qrView?.startCamera() },
                        {
                            goBack()
                        }
                    )
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The close button's click: back to the previous screen. */
        fun handleClick(fragment: MNPQRScannerFragment, view: View) {
            fragment.findNavController().popBackStack()
        }
    }
}
