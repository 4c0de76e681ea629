/*
 * Drives a loader screen for the authorized SIM change flow by routing navigation from two view
 * model streams. The statusResult flow, collected while the fragment is started, handles success
 * by opening a message screen or the destination picker, and handles errors with a retry of
 * checkCSAStatusV2. The loaderResult LiveData, observed with the view lifecycle, routes empty
 * results to card checking, message results to the message screen, and errors to a retry of
 * checkCSAStatus. Both observers are attached in onViewCreated.
 */
package my.beeline.selfservice.ui.changesim.authorized.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import utils.autoCleared
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.databinding.FragmentLoaderBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CSAStatusLoaderFragment : BaseFragment() {

    // The view model is told to run in the "status" loader mode.
    private val viewModel: CSALoaderViewModel by viewModel {
        parametersOf(bundleOf("loader" to "status"))
    }
    private var binding: FragmentLoaderBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        // The binding is inflated without attaching because the fragment manager adds the returned
        // root to the container itself.
        val inflated = FragmentLoaderBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        collectStatusResult()
    }

    /**
     * launchWhenStarted suspends collection while the fragment is below STARTED, so navigation is
     * not attempted from a stopped screen.
     */
    private fun collectStatusResult() = lifecycleScope.launchWhenStarted {
        viewModel.statusResult.collect {
            when (it.status) {
                Status.SUCCESS -> {
                    // Popping first removes this loader from the back stack, so pressing back on
                    // the next screen skips it.
                    navController().popBackStack()
                    // A result that hasAnyContent is converted with toMessageScreen; otherwise the
                    // raw data is passed to the destination selection screen.
                    if (it.data.hasAnyContent()) {
                        navController().navigate(
                            R.id.action_CSALoaderFragment_to_messageScreenFragment,
                            Bundle().apply { putParcelable("screenContent", it.data.toMessageScreen()) },
                        )
                    } else {
                        navController().navigate(
                            R.id.action_CSALoaderFragment_to_CSASelectDestinationFragment,
                            Bundle().apply { putParcelable("screenContent", it.data) },
                        )
                    }
                }
                // The dialog is not cancelable, so the user must either retry or go back.
                Status.ERROR -> showErrorWithRetry(
                    message = getExceptionMessage(it.error),
                    onRetry = { viewModel.checkCSAStatusV2() },
                    onCancel = { goBack() },
                    isCancelable = false,
                )
                else -> Unit
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loaderResult().observe(viewLifecycleOwner, ::handleLoaderResult)
    }

    internal fun handleLoaderResult(result: Result<*>?) {
        // A null result, or a null status, exits early through the elvis return.
        when (result?.status ?: return) {
            Status.EMPTY -> {
                navController().popBackStack()
                // The null arguments mean the card check screen opens without a bundle.
                navController().navigate(R.id.action_CSALoaderFragment_to_checkCardFragment, null)
            }
            Status.MESSAGE_SCREEN -> {
                // A toast shows the generic self-service error before the message screen opens.
                showToast(getString(R.string.self_service_error))
                navController().popBackStack()
                navController().navigate(
                    R.id.action_CSALoaderFragment_to_messageScreenFragment,
                    Bundle().apply { putParcelable("screenContent", result.messageScreen) },
                )
            }
            Status.ERROR -> showErrorWithRetry(
                message = getExceptionMessage(result.error),
                onRetry = { viewModel.checkCSAStatus() },
                onCancel = { goBack() },
                isCancelable = false,
            )
            else -> Unit
        }
    }
}
