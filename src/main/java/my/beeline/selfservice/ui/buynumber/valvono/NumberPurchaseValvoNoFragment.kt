/*
 * Runs the document-scanning step of number purchase. Scan results arrive through the listener set
 * on the base class, are logged to analytics, and, when recognized, go to the view model. The view
 * model's LiveData then drives the screen: a message-screen result replaces this screen, an error
 * offers retry or cancel, and loading shows progress. blockCameraWhileSendingData is set when data
 * is sent and cleared only on retry.
 */
package my.beeline.selfservice.ui.buynumber.valvono

import androidx.core.os.bundleOf
import my.beeline.selfservice.R
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.os.Bundle
import android.view.View
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NumberPurchaseValvoNoFragment : BaseValvoNoFragment() {

    private val viewModel by viewModel<NumberPurchaseValvoNoViewModel>()

    private val selfServiceAnalytics: AnalyticsTracker by inject()

    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so observeViewModel must clear earlier observers itself.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedDocumentType = 4
        isNumberPurchase = true
        setValvoNoResultListener { scanData, isRecognized, documentType ->
            numberPurchaseAnalytics.numberPurchaseSelectDoc(bundleOf("docType" to documentType))
            if (isRecognized) {
                selfServiceAnalytics.buyNumber("Успешное_сканирование_документа")
                // Stays true until the retry handler resets it.
                blockCameraWhileSendingData = true
                viewModel.sendBuyNumberDocumentInfo(scanData, documentType)
            } else {
                val collections = ArrayList<Pair<String, String?>>()
                // Each map entry becomes an errorCode/failureReason pair. For example, one entry
                // gives two pairs, and a null map sends the event with an empty list.
                if (scanData != null) {
                    for ((key, value) in scanData) {
                        collections.add("errorCode" to key)
                        collections.add("failureReason" to value)
                    }
                }
                selfServiceAnalytics.buyNumber("Неуспешное_сканирование_документа", collections)
            }
        }
    }

    private fun observeViewModel() {
        // Without this, each resume would add another observer, and one MESSAGE_SCREEN result
        // would navigate more than once.
        viewModel.docDataResult().removeObservers(viewLifecycleOwner)
        viewModel.docDataResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    numberPurchaseAnalytics.numberPurchaseSuccessScan()
                    // The scan screen is popped before navigating, so going back from the message
                    // screen skips it.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.messageScreenNumberPurchaseFragment,
                        Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                    )
                }
                Status.ERROR -> {
                    // Retry posts null first so the stale ERROR is not delivered again on the next
                    // resume, then unblocks the camera and restarts scanning.
                    showErrorWithRetry(
                        message = this@NumberPurchaseValvoNoFragment.getExceptionMessage(result.error),
                        onRetry = {
                            viewModel.setDocDataResult(null)
                            blockCameraWhileSendingData = false
                            checkCameraPermissionAndStartDocScanning()
                        },
                        onCancel = { findNavController().popBackStack() }
                    )
                }
                else -> {}
            }
            // Runs for every emission, including null, so progress hides for any status other than
            // LOADING.
            showProgress(result?.status == Status.LOADING)
        }
    }
}
