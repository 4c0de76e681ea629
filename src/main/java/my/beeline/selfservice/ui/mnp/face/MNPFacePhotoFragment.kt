/*
 * Runs the selfie step of a number-porting flow on top of BiometryFragment. A successful capture
 * stops the camera, records an analytics event and hands the encoded image to
 * MNPFacePhotoViewModel. The fragment observes the view model's faceResult LiveData. A
 * message-screen result replaces this screen with the result destination. An error opens a retry
 * dialog whose buttons either restart the camera or leave the screen.
 */
package my.beeline.selfservice.ui.mnp.face

import my.beeline.hub.core.biometry.BiometryResultListener
import logging.AppLogger
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.analytics3.AnalyticsTracker
import localization.Translator
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPFacePhotoFragment : BiometryFragment() {

    /**
     * Kept so that onDestroyView can dismiss a dialog that is still showing.
     */
    private var dialogRetry: AlertDialog? = null

    internal val viewModel: MNPFacePhotoViewModel by viewModel()
    private val selfServiceAnalytics: AnalyticsTracker by inject()
    private val localizationManager: Translator by inject()

    /**
     * API and session errors use the server's message, which may be null. Timeout, network and
     * unknown errors use translated keys. Anything else, including a null exception, falls back to
     * the throwable's own message.
     */
    fun getExceptionMessage(exception: Throwable?): String? {
        when (exception) {
            is ApiException -> return exception.responseError?.message
            is SessionExpiredException -> return exception.responseError?.message
            is TimeoutException -> return localizationManager.translate("handle_error_no_connection")
            is NetworkException -> return localizationManager.translate("handle_error_no_internet")
            is UnknownException -> return localizationManager.translate("eof_exception_text")
            else -> {
                return exception?.message
            }
        }
    }

    /**
     * Only a successful capture moves the flow forward. Errors and failures are only logged, and
     * the camera is left as it is.
     */
    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: ${error}")
        }

        override fun onFail(error: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: ${error}")
        }

        override fun onSuccess(encodedImage: String?) {
            stopCamera()
            selfServiceAnalytics.portNumber("Успешное_селфи")
            viewModel.sendFaceImage(encodedImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Dismissing here keeps the dialog from outliving the view it was shown over.
     */
    override fun onDestroyView() {
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Clearing first means only one observer is attached for this view lifecycle.
        viewModel.faceResult().removeObservers(viewLifecycleOwner)
        viewModel.faceResult().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Popping this screen before navigating means that going back from the result
                    // screen does not return to the camera.
                    findNavController().navigateUp()
                    findNavController().navigate(
                        R.id.result_message_mnp_flow,
                        Bundle().apply { putParcelable("screenContent", it.messageScreen) }
                    )
                }
                Status.ERROR -> {
                    showErrorWithRetry(
                        getExceptionMessage(it.error),
                        {
                            // Retry restarts the camera on this same screen, while the cancel
                            // action pops the screen.
                            viewModel.setFaceResult(null)
                            startCamera()
                        },
                        { findNavController().navigateUp() })
                }
                else -> Unit
            }
        }
    }

    fun showErrorWithRetry(
        message: String?,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null,
        isCancelable: Boolean = true
    ) {
        // Without an attached context no dialog can be built, so the call is dropped.
        val context = context ?: return
        dialogRetry = AlertDialog.Builder(context)
            .setTitle(getString(R.string.error_title))
            .setCancelable(isCancelable)
            .setMessage(message)
            .setPositiveButton(R.string.button_try_again) { dialog, _ ->
                onRetry()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }
            .show()
    }

}
