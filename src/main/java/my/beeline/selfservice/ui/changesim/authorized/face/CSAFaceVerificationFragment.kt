/*
 * Runs the face-photo step of a SIM change. The camera from BiometryFragment hands each captured
 * encoded image to the result listener, which stops the camera and passes the image to the view
 * model. Replies come back through faceResultV2. Success leaves this screen and opens a result
 * screen, while an error shows a dialog whose retry clears the view model's stored results and
 * restarts the camera.
 */
package my.beeline.selfservice.ui.changesim.authorized.face

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import my.beeline.hub.core.biometry.BiometryResultListener
import localization.Translator
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSAFaceVerificationFragment : BiometryFragment() {

    private val viewModel: CSAFacePhotoViewModel by viewModel()
    private val localizationManager: Translator by inject()

    private var dialogRetry: AlertDialog? = null

    /**
     * Only onSuccess acts; capture failures and errors are just logged, with no dialog or
     * navigation.
     */
    override val resultListener = object : BiometryResultListener {
        override fun onSuccess(encodedImage: String) {
            // The camera stays stopped during the upload and restarts only from the retry button
            // of the error dialog.
            stopCamera()
            viewModel.sendFaceImageV2(encodedImage)
        }

        override fun onFail(error: Throwable) {
            AppLogger.instance.d("BiometryResultListener::onFail: $error")
        }

        override fun onError(error: Throwable) {
            AppLogger.instance.d("BiometryResultListener::onError: $error")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFaceResult()
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open dialog from outliving the view it belongs to.
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }

    /**
     * launchWhenStarted suspends collection while the lifecycle is below STARTED, so results are
     * handled only while the fragment is visible.
     */
    private fun observeFaceResult() = lifecycleScope.launchWhenStarted {
        viewModel.faceResultV2.collect { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // This screen is popped first, so the next destination replaces it rather than
                    // stacking above it.
                    findNavController().navigateUp()
                    // Data with any content is turned into a message screen. Otherwise the data
                    // goes unchanged to the success screen, under the same key.
                    if (result.data.hasAnyContent()) {
                        findNavController().navigate(R.id.changeSimMessageScreenFragment, Bundle().apply {
                            putParcelable("screenContent", result.data.toMessageScreen())
                        })
                    } else {
                        findNavController().navigate(R.id.changeSimSuccess, Bundle().apply {
                            putParcelable("screenContent", result.data)
                        })
                    }
                }
                Status.ERROR -> {
                    val errorMessage = getExceptionMessage(result.error)
                    // Any status other than SUCCESS or ERROR is ignored.
                    showErrorWithRetry(
                        message = errorMessage,
                        onRetry = {
                            viewModel.verifyFaceResult = null
                            viewModel.faceResult = null
                            startCamera()
                        },
                        onCancel = { findNavController().navigateUp() }
                    )
                }
                else -> {}
            }
        }
    }

    fun showErrorWithRetry(
        message: String?,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null,
        isCancelable: Boolean = true
    ) {
        // With no context the method returns without a dialog and dialogRetry keeps its old value.
        // Each shown dialog overwrites the reference, so only the latest one is dismissed in
        // onDestroyView.
        dialogRetry = AlertDialog.Builder(context ?: return)
            .setTitle(getString(R.string.handle_error_text))
            .setCancelable(isCancelable)
            .setMessage(message)
            .setPositiveButton(R.string.large_load_try_again_button) { dialog, _ ->
                onRetry.invoke()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }.show()
    }

    /**
     * API and session errors use the server's message, which may be null and leave the dialog
     * without text. Timeout, network and unknown errors get translated fixed texts.
     */
    fun getExceptionMessage(exception: Throwable?) = when (exception) {
        is ApiException -> exception.responseError?.message
        is SessionExpiredException -> exception.responseError?.message
        is TimeoutException -> localizationManager.translate("handle_error_no_connection")
        is NetworkException -> localizationManager.translate("handle_error_no_internet")
        is UnknownException -> localizationManager.translate("eof_exception_text")
        else -> exception?.message
    }

}
