/*
 * Runs the face-photo step of a number purchase on top of a shared biometry screen. A successful
 * capture stops the camera and passes the encoded image to the view model. The view model's face
 * result is then observed: a message-screen result opens that screen, and an error shows a dialog
 * that can restart capture or leave this screen.
 */
package my.beeline.selfservice.ui.buynumber.face

import android.app.AlertDialog
import android.os.Bundle
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import my.beeline.hub.core.biometry.BiometryResultListener
import localization.Translator
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NPBiometryFragment : BiometryFragment() {

    private val viewModel: NumberPurchaseFacePhotoViewModel by viewModel()
    private var dialogRetry: AlertDialog? = null

    private val selfServiceAnalytics by inject<AnalyticsTracker>()
    private val localizationManager by inject<Translator>()
    private val numberPurchaseAnalytics by inject<NumberPurchaseAnalytics>()

    /**
     * Only onSuccess moves the flow on; onError and onFail are just logged, so neither shows
     * anything or stops the camera.
     */
    override val resultListener = object : BiometryResultListener {

        override fun onSuccess(encodedImage: String?) {
            selfServiceAnalytics.buyNumber("Успешное_селфи")
            stopCamera()
            viewModel.sendFaceImage(encodedImage)
        }

        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $error")
        }

        override fun onFail(error: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $error")
        }
    }

    /**
     * Known network exceptions map to a server message or a translated text; anything else falls
     * back to its own message, and a null exception gives null.
     */
    fun getExceptionMessage(exception: Throwable?): String? {
        return when (exception) {
            is ApiException -> exception.responseError?.message
            is SessionExpiredException -> exception.responseError?.message
            is TimeoutException -> localizationManager.translate("handle_error_no_connection")
            is NetworkException -> localizationManager.translate("handle_error_no_internet")
            is UnknownException -> localizationManager.translate("eof_exception_text")
            else -> exception?.message
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, which is why observeViewModel first removes this view's
        // earlier observers.
        observeViewModel()
    }

    override fun onDestroyView() {
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Without this, each resume would add another observer and a single result would be
        // handled several times.
        viewModel.faceResult().removeObservers(viewLifecycleOwner)
        viewModel.faceResult().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.MESSAGE_SCREEN -> {
                    numberPurchaseAnalytics.numberPurchaseSelfieSuccess()
                    // Leaves this screen before opening the message screen, which gets the
                    // result's messageScreen under the key screenContent.
                    navController().navigateUp()
                    navController().navigate(
                        R.id.action_biometryFragment_to_messageScreenFragment,
                        Bundle().apply { putParcelable("screenContent", it.messageScreen) },
                    )
                }

                Status.ERROR -> {
                    // LiveData hands its latest value to a new observer, so an ERROR can arrive
                    // again after resume; this stops a second dialog stacking on the first.
                    if (dialogRetry?.isShowing == true) return@observe
                    showErrorWithRetry(
                        message = getExceptionMessage(it.error),
                        { retryCapture() },
                        { navController().navigateUp() },
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Retry after a failed face check.
     */
    fun retryCapture() {
        // Clearing the result keeps an old ERROR from coming back on the next resume, and the
        // camera restarts because onSuccess stopped it.
        viewModel.setFaceResult(null)
        startCamera()
    }

    fun showErrorWithRetry(
        message: String?,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null,
        isCancelable: Boolean = true,
    ) {
        // With no context, no dialog is built, so neither callback can run.
        val context = context ?: return
        dialogRetry = AlertDialog.Builder(context)
            .setTitle(getString(R.string.common_error))
            .setCancelable(isCancelable)
            .setMessage(message)
            .setPositiveButton(R.string.common_retry) { dialog, _ ->
                onRetry()
                // The retry callback runs first, and only then is the dialog dismissed.
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }
            .show()
    }

}
