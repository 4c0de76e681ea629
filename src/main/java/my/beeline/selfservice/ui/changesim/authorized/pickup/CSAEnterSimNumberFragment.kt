/*
 * Shows a screen where the user enters a SIM number, asks the view model to validate it and routes
 * by the outcome. onCreateView inflates the data-bound layout and ties it to the view model.
 * onViewCreated then starts two listeners and wires the button, and onResume attaches the toolbar
 * to navigation. Validation results arrive as a StateFlow handled in collectValidationResult,
 * while a second LiveData channel is handled by the companion handleResult. Both paths pop this
 * screen before navigating onward, so going back from the next screen skips it.
 */
package my.beeline.selfservice.ui.changesim.authorized.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import utils.autoCleared
import kotlinx.coroutines.Job
import localization.Translator
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentEnterSimNumberBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.toMessageScreen
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.ui.setupWithNavController

class CSAEnterSimNumberFragment : BaseFragment() {

    private val viewModel by viewModel<CSAEnterSimNumberViewModel>()
    /**
     * Held through autoCleared, so it must be set in onCreateView before any other method here
     * reads it.
     */
    private var binding: FragmentEnterSimNumberBinding by autoCleared()
    private val lm by inject<Translator>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_enter_sim_number, container, false)
        binding.viewModel = viewModel
        // Setting the view lifecycle owner lets the layout's expressions on viewModel update live
        // for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        initLocalization()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is attached to the nav controller again each time
        // the screen returns to the foreground.
        val toolbar: Toolbar = binding.toolbarLayout.simpleToolbar
        toolbar.setupWithNavController(navController())
        showToolbarBackIcon(toolbar)
    }

    private fun collectValidationResult(): Job =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every state emitted by validateIMSIV2 passes through here: LOADING shows the
            // progress bar, while SUCCESS and ERROR hide it.
            viewModel.getValidationResult().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.progressBar.isVisible = false
                        // Popping first removes this screen, so the screen pushed next replaces it
                        // instead of stacking on top of it.
                        navController().popBackStack()
                        // A response carrying message content is shown on the message screen instead
                        if (it.data.hasAnyContent()) {
                            navController().navigate(
                                R.id.navigationMessageFragment,
                                bundleOf("screenContent" to it.data.toMessageScreen())
                            )
                            // return@collect only ends the handling of this value, and collection
                            // keeps running for later results.
                            return@collect
                        }

                        // Otherwise the whole response goes to the order confirmation screen under
                        // the same "screenContent" key.
                        navController().navigate(
                            R.id.action_CSAEnterSimNumberFragment_to_CSAOrderConfirmationFragment,
                            bundleOf("screenContent" to it.data)
                        )
                    }
                    Status.ERROR -> {
                        binding.progressBar.isVisible = false
                        showError(getExceptionMessage(it.error))
                    }
                    Status.LOADING -> {
                        binding.progressBar.isVisible = true
                    }
                    else -> {}
                }
            }
        }

    private fun initLocalization() {
        // The description text comes from the Translator by key rather than from the layout, and
        // is set once per inflated view.
        binding.enterImsiLayout.tvDescription.text = lm.translate("self_service.online_sim.enter_the_number")
    }

    private fun observeViewModel() {
        viewModel.validateSimResult().observe(viewLifecycleOwner) { validateSimResult ->
            handleResult(this, validateSimResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Both listeners start here, after the binding exists and tied to viewLifecycleOwner, so
        // they begin again with each new view.
        collectValidationResult()

        // The tap only triggers the view model; its result reaches the screen through
        // collectValidationResult, not through this callback.
        binding.enterImsiLayout.changeSimButton.setOnClickListener { viewModel.validateIMSIV2() }
    }

    companion object {
        /** The SIM validation result of [observeViewModel]'s separate channel. */
        fun handleResult(fragment: CSAEnterSimNumberFragment, validateSimResult: Result<*>?) {
            // A null result gives a null status and falls into else, as does any status other than
            // MESSAGE_SCREEN or ERROR.
            when (validateSimResult?.status) {
                Status.MESSAGE_SCREEN -> {
                    fragment.navController().popBackStack()
                    fragment.navController().navigate(
                        R.id.navigationMessageFragment,
                        bundleOf("screenContent" to validateSimResult.messageScreen)
                    )
                }
                // Unlike the flow path, this error branch leaves the progress bar as it is.
                Status.ERROR -> fragment.showError(fragment.getExceptionMessage(validateSimResult.error))
                else -> {}
            }
        }
    }
}
