/*
 * Shows the progress of router configuration after a password reset by rendering each
 * RouterConfigurationState from RouterConfigurationViewModel. onCreate asks the view model to load
 * the saved router status. onViewCreated then collects the state flow while the view is started
 * and maps each state to an image, two localized texts and whether the button is visible. The last
 * state received is cached in a field. onPause, onResume, showView and the button's click handler
 * all read that field to decide whether the image spins and where the button leads.
 */
package my.beeline.hub.ui.auth.forgot_password.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentRouterConfigurationBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RouterConfigurationFragment : BaseFragment() {

    companion object {

        fun getInstance() = RouterConfigurationFragment()
    }

    private val viewModel: RouterConfigurationViewModel by viewModel()
    private var binding by autoCleaned<FragmentRouterConfigurationBinding>()
    /**
     * Turns the image a full circle about its own centre (0.5 of its width and height) once per
     * second, and repeats until cancelled.
     */
    private val spinAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        repeatMode = Animation.INFINITE
    }
    /**
     * Stays null until the view model publishes a state. A null emission matches none of the
     * branches below, so the layout keeps its defaults.
     */
    private var state: RouterConfigurationState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so the view model reads the
        // stored router info before any view exists.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRouterConfigurationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The image spins only in the Configuration state, so the other states have nothing to
        // stop.
        if (state == RouterConfigurationState.Configuration) {
            spinAnimation.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        if (state == RouterConfigurationState.Configuration) {
            // Reset rewinds the animation that onPause cancelled, so it starts again from zero
            // degrees.
            spinAnimation.reset()
            binding.image.startAnimation(spinAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The cached field is updated before showView runs, because showView reads it to
            // decide whether to start or stop the spin.
            viewModel.state.collect { state ->
                this@RouterConfigurationFragment.state = state
                if (state == RouterConfigurationState.Configuration) {
                    showView(
                        R.drawable.ic_configuration_progress,
                        localizationManager.getString("ios.fttb.reset_password.router_proccess"),
                        localizationManager.getString("ios.fttb.reset_password.router_setting"),
                        false
                    )
                } else if (state == RouterConfigurationState.Success) {
                    showView(
                        R.drawable.ic_router,
                        localizationManager.getString("ios.fttb.reset_password.router_setting_finished"),
                        localizationManager.getString("ios.fttb.reset_password.continue_to_finish_proccess"),
                        true
                    )
                } else if (state == RouterConfigurationState.Manual) {
                    showView(
                        R.drawable.ic_router,
                        localizationManager.getString("ios.fttb.reset_password.set_router"),
                        localizationManager.getString("ios.fttb.reset_password.go_to_faq_to_set_router"),
                        true
                    )
                }
            }
        }
        binding.btnAction.run {
            text = localizationManager.getString("continue")
            // A tap in the Configuration state does nothing, and the button is hidden then anyway.
            // Success goes on to the feedback subgraph, and Manual opens the FAQ link.
            setOnClickListener {
                if (state == RouterConfigurationState.Success) {
                    findNavController().navigate(RouterConfigurationFragmentDirections.actionNavRouterConfigurationSubgraphToNavFeedbackSubgraph())
                } else if (state == RouterConfigurationState.Manual) {
                    // A false result means the link could not be opened, so the
                    // no_suitable_app_alert dialog is shown instead.
                    if (!urlRedirection.openUrlInDefaultBrowserWithConfirmation(Preferences.KEY_ASSISTANT_FAQ)) {
                        showErrorDialog(R.string.no_suitable_app_alert)
                    }
                }
            }
        }
    }

    private fun showView(imageRes: Int, title: String, subtitle: String, showButton: Boolean) {
        binding.run {
            image.setImageResource(imageRes)
            // The spinner only turns while the router is being configured
            if (state == RouterConfigurationState.Configuration) {
                image.startAnimation(spinAnimation)
            } else {
                spinAnimation.cancel()
            }
            tvTitle.text = title
            tvSubtitle.text = subtitle
            btnAction.isVisible = showButton
        }
    }
}
