/*
 * Runs a face-capture step on top of BiometryFragment and sends the captured selfie to the view
 * model, whose three result streams decide what happens next. A successful face result with page
 * type "REQUEST" starts the process with the IIN and login endpoint taken from the arguments. Any
 * other successful face result opens the SDUI screen. The start-process stream opens the message
 * screen, and the smartSimStartProcess stream follows a deeplink. All three streams share one
 * retry dialog for errors, and their observers are re-attached on every resume.
 */
package my.beeline.selfservice.ui.buynumber.face

import app.analytics3.AnalyticsTracker
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import my.beeline.hub.core.biometry.BiometryResultListener
import localization.Translator
import logging.AppLogger as Logger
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

class FreeNPBiometryFragment : BiometryFragment() {

    companion object {
        const val IIN = "IIN"
        /**
         * Used when the arguments carry no SMARTSIM_START_URL.
         */
        const val DEFAULT_DEEPLINK = "https://links.example/smartsim-process-start"
    }

    private val viewModel: FreeNPBiometryViewModel by viewModel()

    private val selfServiceAnalytics: AnalyticsTracker by inject()
    private val localizationManager: Translator by inject()

    /**
     * Holds the last error dialog. Every observer checks isShowing so that a second error while it
     * is open does not stack another dialog.
     */
    private var dialogRetry: AlertDialog? = null

    /**
     * Read from the arguments once, on first use, and kept for the fragment's lifetime.
     */
    private val nextPageDeeplink: String by lazy {
        this.arguments?.getString("SMARTSIM_START_URL") ?: DEFAULT_DEEPLINK
    }
    private val processLoginEndPoint: String by lazy {
        this.arguments?.getString("nextPageDetails") ?: "/smartsim/login"
    }
    /**
     * Falls back to an empty string when the argument is absent, and that value is passed on to
     * startProcess unchanged.
     */
    private val iin: String by lazy {
        this.arguments?.getString(IIN) ?: ""
    }

    private fun observeViewModel() {
        // observeViewModel runs on every onResume, so this clears the earlier observers
        // to keep one subscription per resume.
        viewModel.faceResult().removeObservers(viewLifecycleOwner)
        viewModel.smartSimStartProcess().removeObservers(viewLifecycleOwner)
        viewModel.startProcessResult().removeObservers(viewLifecycleOwner)

        viewModel.faceResult().observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            when (result.status) {
                Status.SUCCESS -> {
                    // The nullable-receiver equals gives false when data or pageType is null, so
                    // such a result takes the SDUI branch.
                    if (result.data?.pageType.equals("REQUEST")) {
                        viewModel.startProcess(iin, processLoginEndPoint)
                    } else {
                        binding.progressBar.visibility = View.GONE

                        // Pops this screen first, so the SDUI screen takes its place in the back
                        // stack instead of sitting above it.
                        navController(this).popBackStack()
                        navController(this).navigate(
                            R.id.action_faceRecognitionFragment_to_smartSimSDUIFragment,
                            Bundle().apply { putParcelable("screenContent", result.data) }
                        )
                    }
                }

                Status.ERROR -> {
                    if (dialogRetry?.isShowing == true) return@observe
                    binding.progressBar.visibility = View.GONE

                    // Retry first resets the face result to null, which the guard above ignores,
                    // so the old error is not replayed when observers re-attach. It then restarts
                    // the camera. Cancel leaves the screen.
                    showErrorWithRetry(
                        message = getExceptionMessage(result.error),
                        onRetry = {
                            viewModel.setFaceResult(null)
                            startCamera()
                        }, onCancel = {
                            navController(this).popBackStack()
                        }
                    )
                }

                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                else -> {}
            }
        }

        viewModel.smartSimStartProcess().observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            when (result.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE

                    navController(this).popBackStack()
                    navController(this).navigate(Uri.parse(nextPageDeeplink))
                }

                Status.ERROR -> {
                    if (dialogRetry?.isShowing == true) return@observe
                    binding.progressBar.visibility = View.GONE

                    showErrorWithRetry(
                        message = getExceptionMessage(result.error),
                        onRetry = {
                            viewModel.startProcess(iin, processLoginEndPoint)
                        }, onCancel = {
                            navController(this).popBackStack()
                        }
                    )
                }

                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                else -> {}
            }
        }

        viewModel.startProcessResult().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Without a first screen, warn the user and fall back to the second one
                    val screenContent =
                        result.data?.first ?: run {
                            val msg = getString(R.string.service_failed)
                            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                            // If data is null, or both first and second are null, screenContent is
                            // null and the bundle carries null.
                            result.data?.second
                        }
                    // Resets the stored start result before leaving for the message screen.
                    viewModel.setStartProcessResult(null)
                    navController(this).navigate(
                        R.id.action_faceRecognitionFragment_to_smartSimMessageScreenFragment,
                        Bundle().apply { putParcelable("screenContent", screenContent) }
                    )
                }

                Status.ERROR -> {
                    if (dialogRetry?.isShowing == true) return@observe
                    binding.progressBar.visibility = View.GONE

                    // No onCancel is given here, so Cancel only dismisses the dialog and the user
                    // stays on this screen.
                    showErrorWithRetry(
                        message = getExceptionMessage(result.error),
                        onRetry = { viewModel.startProcess(iin, processLoginEndPoint) })
                }

                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Uses the server's message for API and session errors, even when it is null. Timeout, network
     * and unknown errors get translated texts. Any other throwable gives its own message, and a
     * null error gives null.
     */
    fun getExceptionMessage(error: Throwable?): String? {
        return when (error) {
            is ApiException -> error.responseError?.message
            is SessionExpiredException -> error.responseError?.message
            is TimeoutException -> localizationManager.translate("handle_error_no_connection")
            is NetworkException -> localizationManager.translate("handle_error_no_internet")
            is UnknownException -> localizationManager.translate("eof_exception_text")
            else -> error?.message
        }
    }

    /**
     * Only onSuccess acts: it stops the camera before the image is sent, so capture ends while the
     * upload runs. Errors and failures are only logged, and the screen stays as it is.
     */
    override val resultListener: BiometryResultListener = object : BiometryResultListener {
        override fun onSuccess(image: String?) {
            selfServiceAnalytics.buyNumber("Успешное_селфи")
            stopCamera()
            viewModel.sendFaceImage(image)
        }

        override fun onError(ex: Throwable) {
            Logger.d("BiometryResultListener::onError: $ex")
        }

        override fun onFail(ex: Throwable) {
            Logger.d("BiometryResultListener::onFail: $ex")
        }
    }

    override fun navigateBack() {
        navController(this).popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishIconVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Each new LiveData observer receives the latest stored value. That is why consumed
        // results are reset to null elsewhere, so they are not handled again on the next resume.
        observeViewModel()
    }

    override fun onDestroyView() {
        // Dismisses the dialog with the view, so it does not outlive the view it was shown for.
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
        // When the fragment has no context, nothing is shown and dialogRetry keeps its previous
        // value.
        this.context?.let {
            dialogRetry = AlertDialog.Builder(it)
                .setTitle(getString(R.string.error_title))
                .setCancelable(isCancelable)
                .setMessage(message)
                .setPositiveButton(R.string.sss_retry) { dialog, _ ->
                    onRetry.invoke()
                    // The callback runs before the dismiss. A retry that fails again at once
                    // therefore still sees this dialog as showing and is skipped by the isShowing
                    // guards.
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    onCancel?.invoke()
                    dialog.dismiss()
                }
                .show()
        }
    }
}
