/*
 * Screen that hosts a QR reader and hands each recognised code either to QRAlternativeViewModel or
 * to a retry error dialog. onViewCreated starts observing the view model's result before it
 * attaches the read listener, and the listener is attached only once the reader reports that it is
 * initialised. Each result then shows the loader while loading, and either navigates on a message
 * screen or logs the failure and offers a retry on an error.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import my.beeline.hub.analytics.ServicesAnalytics
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import dg0.a_2
import kz.brivarix.odp.R
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ai.b_2

class QRScannerAlternativeFragment : QRBaseFragment() {
    private val viewModel: QRAlternativeViewModel by viewModel()
    private val selfServiceAnalytics: ServicesAnalytics by inject()

    private fun observeViewModel() {
        viewModel.iccidSendResult().observe(viewLifecycleOwner) {
            // The loader is visible only while the status is LOADING and is hidden for every other
            // status, including null.
            binding.loader.isVisible = it?.status == Status.LOADING
            when (it?.status) {

                Status.MESSAGE_SCREEN -> {
                    selfServiceAnalytics.logSimpleEvent("Успешное_сканирование_QR")
                    // The view model ignores null, so this call leaves the stored result
                    // unchanged.
                    viewModel.setSendIccidResult(null)
                    // The screen is chosen by the URL of the first action. One fixed link opens
                    // number selection with resetHash false. Any other value, including a screen
                    // with no actions, goes to the generic message screen.
                    when (it?.messageScreen?.actions?.firstOrNull()?.url) {
                        "https://shortlink.example/select-number" -> {
                            b_2.t(this).navigate(R.id.numbersFragment, Bundle().apply {
                                putBoolean("resetHash", false)
                            })
                        }
                        else -> {
                            // The scanner is popped first, so the message screen replaces it on
                            // the back stack rather than sitting on top of it.
                            b_2.t(this).popBackStack()
                            b_2.t(this).navigate(R.id.messageFragment, Bundle().apply {
                                a_2.a.b("MessageScreenssss: ${it.messageScreen}")
                                putParcelable("screenContent", it.messageScreen)
                            })
                        }
                    }

                }

                Status.ERROR -> {
                    // This becomes an empty string when the error or its message is null, so the
                    // analytics parameter is never null.
                    val error = it.error?.message.orEmpty()
                    selfServiceAnalytics.logEvent(
                        eventName = "Неуспешное_сканирование_QR",
                        parameters = mapOf(
                            "failureReason" to error
                        )
                    )
                    // The retry action works only on the reader view. The cancel action closes the
                    // whole activity, not just this fragment.
                    showErrorWithRetry(
                        getExceptionMessage(it.error),
                        tryAgainAction = {
                            qrView?.b()
                        },
                        cancelAction = {
                            requireActivity().finish()
                        }
                    )
                }

                else -> {}
            }
        }
    }

    private val qrCodeReaderListener = QRCodeReaderView.OnQRCodeReadListener { text, points ->
        a_2.a.b("OnQRCodeResult: $text, $points")
        // Only text that passes this check reaches the view model. Any other code shows the
        // generic scan error.
        if (viewModel.isSmartSimQR(text)) {
            qrView?.e?.e()
            viewModel.alternativeQR(text)
        } else {
            qrView?.e?.e()
            showErrorWithRetry(
                errorMessage = getString(R.string.scan_qr_error),
                tryAgainAction = { qrView?.b() },
                cancelAction = { requireActivity().finish() }
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            goBack()
        }
        observeViewModel()
        setOnQRInitializedListener {
            qrView?.setOnQRCodeReadListener(qrCodeReaderListener)
        }

        // This is logged every time the view is created, including when the fragment is recreated.
        selfServiceAnalytics.logSimpleEvent("Online_SIM")

    }


}
