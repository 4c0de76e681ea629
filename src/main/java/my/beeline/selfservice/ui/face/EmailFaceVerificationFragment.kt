/*
 * Captures a face image through the BiometryFragment camera flow and sends it for verification of
 * an email change, then shows the outcome. Control runs from resultListener.onSuccess, which stops
 * the camera and calls verifyFace, to the observer on verifyFaceResultFlow. There, success
 * navigates to a result message screen and error opens a retry dialog. Retrying restarts the
 * camera, and cancelling closes the host activity. Capture errors and failures are only logged, so
 * they change nothing on screen.
 */
package my.beeline.selfservice.ui.face

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.core.biometry.BiometryResultListener
import kotlinx.coroutines.launch
import localization.Translator
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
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

internal class EmailFaceVerificationFragment : BiometryFragment() {

    private val viewModel: EmailFaceVerificationViewModel by viewModel()
    private val localizationManager: Translator by inject()
    /**
     * Kept so that onDestroyView can dismiss the latest dialog, and each new dialog replaces this
     * reference.
     */
    private var dialogRetry: AlertDialog? = null

    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onSuccess(base64Image: String?) {
            // The camera stays stopped while the request runs and only resumes through startCamera
            // in the retry dialog.
            stopCamera()
            viewModel.verifyFace(base64Image, "EDIT_EMAIL")
        }

        override fun onError(e: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $e")
        }

        override fun onFail(e: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $e")
        }
    }

    /**
     * Server-side exceptions give the message from the response, which may be null, and a null
     * throwable also gives null, so the dialog then shows no message.
     */
    fun getExceptionMessage(throwable: Throwable?): String? {
        return when (throwable) {
            is ApiException -> throwable.responseError?.message
            is SessionExpiredException -> throwable.responseError?.message
            is TimeoutException -> localizationManager.translate("handle_error_no_connection")
            is NetworkException -> localizationManager.translate("handle_error_no_internet")
            is UnknownException -> localizationManager.translate("eof_exception_text")
            else -> throwable?.message
        }
    }

    fun observeViewModel() {
        lifecycleScope.launch {
            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            viewModel.verifyFaceResultFlow.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        val screen = MessageScreen(
                            icon = "successful",
                            title = localizationManager.translate("email.verifyFace.success.title"),
                            message = localizationManager.translate("email.verifyFace.success.message"),
                            actions = arrayListOf(
                                ActionButton(
                                    getString(R.string.dc_ok),
                                    null,
                                    false,
                                    "default",
                                    null
                                )
                            ),
                        )

                        // bundleOf accepts only types a Bundle can hold, so MessageScreen must be
                        // Parcelable or Serializable, or it throws.
                        navController().navigate(R.id.action_emailFaceVerificationFragment_to_resultMessage, bundleOf("screenContent" to screen))
                    }

                    Status.ERROR -> showErrorWithRetry(
                        getExceptionMessage(result.error),
                        onRetry = { startCamera() },
                        onCancel = { requireActivity().finish() }
                    )

                    else -> Unit
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compose.isVisible = false
        observeViewModel()
    }

    /**
     * Dismissing here, before super, keeps a dialog from outliving the view that opened it.
     */
    override fun onDestroyView() {
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }

    fun showErrorWithRetry(
        message: String?,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null,
        isCancelable: Boolean = true
    ) {
        // With no attached context no dialog is shown and neither callback runs.
        context ?: return
        dialogRetry = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.hucpback_Error_title))
            .setCancelable(isCancelable)
            .setMessage(message)
            .setPositiveButton(R.string.errorFragment_button_text) { dialog, _ ->
                onRetry.invoke()
                // The callback runs before the dialog closes, so retry starts the camera while the
                // dialog is still being dismissed.
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }
            .show()
    }
}
