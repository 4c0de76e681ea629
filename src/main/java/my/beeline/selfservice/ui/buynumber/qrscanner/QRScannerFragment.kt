/*
 * Scans QR codes during number purchase and sends any smart-SIM code to the view model. The
 * fragment registers itself as the read listener once the QR view is initialized. It accepts only
 * codes the view model recognizes, then stops the camera and sends the scanned text. Two
 * view-model streams drive what follows: the ICCID result leads to a message screen or a retryable
 * error, and the alternative result leads to a request screen, a self-service screen, or an error
 * that can close the activity. Both streams show the loader while loading, and both retry paths
 * restart the camera.
 */
package my.beeline.selfservice.ui.buynumber.qrscanner

import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QRScannerFragment : QRBaseFragment(), QRCodeReaderView.OnQRCodeReadListener {

    private val viewModel: NumberPurchaseOrderInfoViewModel by viewModel { createViewModelParams() }
    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()
    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onQRCodeRead(text: String?, points: Array<PointF>?) {
        // A matching code stops the camera before sending, so further frames don't trigger more
        // reads while the request runs. Any other code only shows a toast, and scanning continues.
        if (viewModel.isSmartSimQR(text)) {
            qrView?.stopCamera()
            viewModel.sendIccidHashValue(text!!)
        } else {
            showToast(getString(R.string.scanned_qr_without_hash))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onBackClicked)
        // The read listener is attached only after the base reports the QR view initialized,
        // because qrView can be null before then.
        setOnQRInitializedListener(::attachQrListener)
        viewModelObserve()
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    private fun viewModelObserve() {
        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed.
        viewModel.iccidSendResult().observe(viewLifecycleOwner, ::handleSmartSimScanResult)
        viewModel.iccidAlternativeSendResult().observe(viewLifecycleOwner, ::handleSelfServiceResult)
    }

    internal fun handleSmartSimScanResult(result: Result<*>?) {
        binding.loader.isVisible = result?.status == Status.LOADING
        when (result?.status) {
            Status.MESSAGE_SCREEN -> {
                numberPurchaseAnalytics.smartSimScanQrSuccess()
                // Resetting the stored result means a later observation, such as after the view is
                // recreated, receives null. Null falls into the else branch instead of navigating
                // again.
                viewModel.setSendIccidResult(null)
                // The scanner is popped first, so going back from the message screen doesn't
                // return to it.
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.messageFragment,
                    Bundle().apply { putParcelable("screenContent", result?.messageScreen) }
                )
            }
            Status.ERROR -> {
                numberPurchaseAnalytics.smartSimScanQrError()
                // Retry restarts the camera that was stopped on read, and cancel leaves through
                // goBack.
                showErrorWithRetry(
                    message = getExceptionMessage(result?.error),
                    onRetry = ::stopQrPreviewAfterError,
                    onCancel = ::goBackFromResult
                )
            }
            else -> {}
        }
    }

    private fun attachQrListener() {
        qrView?.setOnQRCodeReadListener(this)
    }

    /**
     * Restarts the camera stopped in onQRCodeRead, so scanning resumes after a retry.
     */
    private fun stopQrPreviewAfterError() {
        qrView?.startCamera()
    }

    private fun goBackFromResult() {
        goBack()
    }

    private fun handleSelfServiceResult(result: Result<*>) {
        binding.loader.isVisible = result.status == Status.LOADING
        when (result.status) {
            // A page type of "REQUEST" opens the request screen with resetHash false. Any other
            // page type, or null data, makes takeIf yield null, so run pops the scanner and opens
            // the self-service screen. That screen gets the data as screenContent, or no arguments
            // when data is null.
            Status.SUCCESS -> {
                (result.data as ServerDrivenDesignDto?)
                    ?.takeIf { it.pageType == "REQUEST" }
                    ?.let {
                        findNavController().navigate(R.id.action_qrscannerFragment_to_requestFragment, Bundle().apply {
                            putBoolean("resetHash", false)
                        })
                    } ?: run {
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.selfServiceFragment,
                        result.data?.let { data ->
                            Bundle().apply { putParcelable("screenContent", data) }
                        }
                    )
                }
            }
            Status.ERROR -> {
                val exceptionMessage = result.error?.message
                // A null error message is sent to analytics as an empty failureReason.
                val message = exceptionMessage.orEmpty()
                selfServiceAnalytics.buyOnlineSim(
                    "Неуспешное_сканирование_QR",
                    arrayListOf<Pair<String, String?>>(
                        "failureReason" to message
                    )
                )
                // Unlike the smart-SIM error, cancelling here finishes the whole activity.
                showErrorWithRetry(
                    message = getExceptionMessage(result.error),
                    onRetry = ::stopQrPreview,
                    onCancel = ::finishActivity
                )
            }
            else -> {}
        }
    }

    fun stopQrPreview() {
        qrView?.startCamera()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * The view model receives a new empty Bundle rather than the fragment's arguments.
     */
    internal fun createViewModelParams() = parametersOf(Bundle(0))
}
