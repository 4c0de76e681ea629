/*
 * Runs the face-photo step of the authorized SIM change. The biometry base class captures a face,
 * and the result listener stops the camera and passes the encoded image to the view model. A
 * collector on faceResultV2 turns each result into navigation or a retry dialog. On success the
 * screen pops itself, then opens CSAMessage if the data has content, or CSAApplicationApproved if
 * not. On error a dialog offers retry, which clears both view-model results and restarts the
 * camera, or cancel, which navigates up. Collection is requested from onResume, and at most one
 * collector runs at a time.
 */
package my.beeline.selfservice.ui.changesim.authorized.face

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import my.beeline.hub.core.biometry.BiometryResultListener
import logging.AppLogger
import localization.Translator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CSAFacePhotoFragment : BiometryFragment() {
    private val viewModel: CSAFacePhotoViewModel by viewModel()
    
    private val localizationManager: Translator by inject()
    
    private var dialogRetry: AlertDialog? = null
    
    private var observeJob: Job? = null
    
    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        // The camera is stopped before sending, and a null image is passed on unchanged.
        override fun onSuccess(encodedImage: String?) {
            stopCamera()
            
            viewModel.sendFaceImageV2(encodedImage)
        }
        
        // Failures and errors are only logged, with no dialog or navigation, and the camera is
        // left as it is.
        override fun onFail(error: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $error")
        }
        
        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $error")
        }
    }
    
    /**
     * API and session errors use the server's message, which may be null. Timeout, network and
     * unknown errors use translation keys, any other exception uses its own message, and null
     * input gives null.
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
        
        // Collection is requested on every resume and the launched job is tied to the fragment
        // lifecycle, not the view; a collector that is already running is kept.
        observeViewModel()
    }
    
    override fun onDestroyView() {
        dialogRetry?.dismiss()
        dialogRetry = null
        super.onDestroyView()
    }
    
    private fun observeViewModel() {
        // A new job is launched only when no earlier job exists or the earlier one has finished,
        // so repeated resumes never add a second collector.
        if (observeJob?.isActive == true) return
        observeJob = lifecycleScope.launch {
            viewModel.faceResultV2.collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // Popping first means the next screen replaces this one rather than
                        // stacking on top of it.
                        findNavController().navigateUp()
                        
                        if (result.data.hasAnyContent()) {
                            findNavController().navigate(
                                R.id.CSAMessage,
                                Bundle().apply { putParcelable("screenContent", result.data.toMessageScreen()) },
                            )
                            
                            // This ends handling of the current emission only, and collection
                            // continues.
                            return@collect
                        }
                        
                        findNavController().navigate(
                            R.id.CSAApplicationApproved,
                            Bundle().apply { putParcelable("screenContent", result.data) },
                        )
                    }
                    
                    Status.ERROR -> {
                        // Statuses other than SUCCESS and ERROR fall to the else branch and are
                        // ignored.
                        showErrorWithRetry(
                            message = getExceptionMessage(result.error),
                            onRetry = {
                                viewModel.setVerifyFaceResult(null)
                                viewModel.setFaceResult(null)
                                
                                startCamera()
                            },
                            onCancel = {
                                findNavController().navigateUp()
                            },
                        )
                    }
                    
                    else -> Unit
                }
            }
        }
    }
    
    fun showErrorWithRetry(
        message: String?,
        onRetry: () -> Unit,
        onCancel: (() -> Unit)? = null,
        isCancelable: Boolean = true,
    ) {
        // When the fragment has no context, no dialog is shown and neither callback can run.
        val ctx = context ?: return
        
        // Only the last dialog is kept; an earlier one still showing is dismissed here.
        dialogRetry?.dismiss()
        // With isCancelable true, back or an outside tap closes the dialog without calling onRetry
        // or onCancel.
        dialogRetry = AlertDialog.Builder(ctx)
            .setTitle(getString(R.string.error_dialog_title))
            .setCancelable(isCancelable)
            .setMessage(message)
            .setPositiveButton(R.string.alert_positive) { dialog, _ ->
                onRetry()
                
                // The callback runs before the dialog is dismissed, both for retry and for cancel.
                dialog.dismiss()
            }
            .setNegativeButton(
                android.R.string.cancel
            ) { dialog, _ ->
                onCancel?.invoke()
                dialog.dismiss()
            }
            .show()
    }
}
