/*
 * Runs the face-capture step of the number purchase flow. The biometry base class reports a
 * captured hash to resultListener, which stops the camera and asks the view model to verify the
 * face against the document value held by the shared IIN view model. The fragment observes the
 * view model's face result: MESSAGE_SCREEN logs in through the IIN view model and leaves the
 * screen, and ERROR opens a retry dialog. Retrying clears both results and restarts the camera.
 */
package my.beeline.selfservice.ui.buynumber.face

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import my.beeline.hub.core.biometry.BiometryResultListener
import kz.brivarix.odp.R
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.continueprocess.IINViewModel
import my.beeline.hub.feature.partners.impl.webview.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NumberPurchaseVerifyFaceFragment: BiometryFragment() {
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing, so it does not outlive the
     * view.
     */
    private var dialogRetry: AlertDialog? = null
    // Shared with the reserved-numbers flow; absent when that scope is not open
    private val iinViewModel: IINViewModel? =
        getKoin().getScopeOrNull("reservedNumbersScope")?.get()

    private val viewModel: NumberPurchaseFacePhotoViewModel by viewModel()
    private val localizationManager: LocalizationManager by inject()

    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onSuccess(hash: String?) {
            stopCamera()
            // If iinViewModel or its value is null, toString() passes the text "null" rather than
            // a Kotlin null.
            viewModel.verifyFace( hash, iinViewModel?.getDocValue()?.value.toString())
        }

        override fun onError(error: Throwable) {
            Timber.d("BiometryResultListener::onError: $error")
        }

        override fun onFail(error: Throwable) {
            Timber.d("BiometryResultListener::onFail: $error")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Removing earlier observers first keeps a repeated setup from delivering each result
        // twice.
        viewModel.faceResult().removeObservers(viewLifecycleOwner)
        viewModel.faceResult().observe(viewLifecycleOwner) {
            // Null values are skipped, so the results cleared on retry do not reopen the dialog.
            it ?: return@observe
            when (it.status) {
                Status.MESSAGE_SCREEN ->{
                    iinViewModel?.login()
                    findNavController(this).popBackStack()
                }
                // Retry resets both results before restarting the camera, so a stale ERROR is not
                // acted on again; cancel pops back.
                Status.ERROR -> showErrorWithRetry(getExceptionMessage(it.error), onRetry = {
                    viewModel.setVerifyFaceResult(null)
                    viewModel.setFaceResult(null)
                    startCamera()
                }, cancelAction = {
                    findNavController(this).popBackStack()
                })
                else -> {}
            }
        }
    }

    /**
     * Api and session errors use the server's message, which may be null. Timeout, network and
     * unknown failures map to localized strings, and any other throwable falls back to its own
     * message.
     */
    fun getExceptionMessage(exception: Throwable?): String? = when(exception) {
        is ApiException -> exception.responseError?.message
        is SessionExpiredException -> exception.responseError?.message
        is TimeoutException -> localizationManager.getString("handle_error_no_connection")
        is NetworkException -> localizationManager.getString("handle_error_no_internet")
        is UnknownException -> localizationManager.getString("eof_exception_text")
        else -> exception?.message
    }

    fun showErrorWithRetry(
        errorMessage: String?,
        onRetry: () -> Unit,
        cancelAction: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        context?.let {
            // Each call replaces the stored dialog reference; when the fragment has no context, no
            // dialog is shown.
            dialogRetry = AlertDialog.Builder(it)
                .setTitle(getString(R.string.error))
                .setCancelable(cancelable)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.retry) { dialog, _ ->
                    onRetry.invoke()
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    cancelAction?.invoke()
                    dialog.dismiss()
                }
                .show()
        }
    }
}
