/*
 * Drives the eSIM description step of a SIM change: a continue click checks Wi-Fi, then asks the
 * view model to send an eSIM-support check. Two observers react to the view model's output: a flow
 * collector for the support result and a LiveData observer for the send result. While either
 * result is loading, both swap the continue button for a progress bar. A successful result goes to
 * a message screen or to delivery, and errors go to showError. Both observers are attached in
 * onViewCreated, so they are tied to the view's lifecycle.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import my.beeline.selfservice.ui.buynumber.esim.BaseEsimDescriptionFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CSESimDescriptionFragment : BaseEsimDescriptionFragment() {

    /**
     * Koin builds the view model with a single null parameter.
     */
    override val viewModel: CSEsimViewModel by viewModel { parametersOf(null) }

    /**
     * launchWhenStarted pauses collection while the view lifecycle is below STARTED and cancels it
     * when the view is destroyed, so navigation runs only on a started screen.
     */
    private fun collectESimSupportedResult() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        viewModel.esimSupportedResult.collect { result ->
            val isLoading = result.status == Status.LOADING
            binding.apply {
                continueButton.isVisible = !isLoading
                progressBar.isVisible = isLoading
            }
            when (result.status) {
                Status.SUCCESS -> {
                    // The stored result is cleared before navigating, so the same SUCCESS is not
                    // acted on again when collection resumes.
                    viewModel.setEmptyEsimSupportedResult()
                    // hasAnyContent picks the route: data with content becomes a message screen
                    // through toMessageScreen, while other data goes unchanged to delivery, both
                    // under the "screenContent" key.
                    if (result.data.hasAnyContent()) {
                        findNavController().navigate(
                            R.id.action_CSSimDescriptionFragment_to_CSSimResultMessageFragment,
                            Bundle().apply {
                                putParcelable("screenContent", result.data.toMessageScreen())
                            }
                        )
                    } else {
                        findNavController().navigate(
                            R.id.action_CSSimDescriptionFragment_to_CSSimCardDeliveryFragment,
                            Bundle().apply {
                                putParcelable("screenContent", result.data)
                            }
                        )
                    }
                }
                // Only LOADING hides the button, so after an error the user can press continue
                // again.
                Status.ERROR -> showError(getExceptionMessage(result.error))
                else -> {}
            }
        }
    }

    private fun observeViewModel() {
        viewModel.sendIsEsimSupportedResult().observe(viewLifecycleOwner) { result ->
            handleSendIsEsimSupportedResult(this, result)
        }
    }

    companion object {
        /** The send-result observer's body: a loading state hides the button, others act on the status. */
        fun handleSendIsEsimSupportedResult(fragment: CSESimDescriptionFragment, result: Result<*>?) {
            // A null result, as set after a message-screen navigation, gives isLoading false and
            // falls to the empty else branch.
            val isLoading = result?.status == Status.LOADING
            fragment.binding.apply {
                continueButton.isVisible = !isLoading
                progressBar.isVisible = isLoading
            }
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // The send result is reset to null before leaving, so a redelivered value does
                    // not navigate twice.
                    fragment.viewModel.setSendIsEsimSupportedResult(null)
                    fragment.findNavController().navigate(
                        R.id.action_CSSimDescriptionFragment_to_CSSimResultMessageFragment,
                        Bundle().apply {
                            putParcelable("screenContent", result.messageScreen)
                        }
                    )
                }
                Status.ERROR -> fragment.showError(fragment.getExceptionMessage(result.error))
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEsimDescrUrl("https://shortlinks.example/check-esim-support-android")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        collectESimSupportedResult()
        binding.apply {
            // This flow does not need the agreement, so the button is enabled right away
            continueButton.isEnabled = true
            continueButton.setOnClickListener {
                // Without Wi-Fi nothing is sent and only a toast is shown; the isEsimEnabled value
                // is passed to the check unchanged.
                if (isWifiEnabled()) {
                    viewModel.sendIsEsimSupportedV2(isEsimEnabled())
                } else {
                    showToast(getString(R.string.data_sim_selection_wifi_status))
                }
            }
        }
    }
}
