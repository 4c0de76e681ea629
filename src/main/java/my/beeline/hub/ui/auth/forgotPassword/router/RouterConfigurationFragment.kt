/*
 * Shows the progress of a router configuration task and lets the user act on its outcome. In
 * onCreate the fragment has its view model load the saved status, clears the stored router info
 * and maps the status to a route. Once the view exists, it collects the view model's status flow
 * and repaints the icon, texts and button for each route. While the route is EnterEmail, which the
 * view model publishes for a still-running task, the icon spins; the spin is stopped on pause and
 * restarted on resume.
 */
package my.beeline.hub.ui.auth.forgotPassword.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.phone.observeLifecycle
import app.ui.help2.RouterClickListener
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.lifecycleScope
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRouterConfigurationBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouterConfigurationFragment : Fragment() {

    companion object {}

    private val viewModel by viewModel<RouterConfigurationViewModel>()
    private val strings: Translator by inject()

    internal val router: Router by inject()

    private var binding by observeLifecycle<FragmentRouterConfigurationBinding>()

    /**
     * Turns the icon a full circle about its own centre, with both pivots at half its width and
     * height, once per second, repeating without end while the task runs.
     */
    private val spinAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        repeatMode = Animation.INFINITE
    }

    /**
     * The last route received from the flow, and null until the first non-null emission. onPause,
     * onResume and showStatus check it to decide whether the icon should spin.
     */
    internal var status: ForgotPasswordRoute? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the router info is copied into the view model before it is cleared
        // from preferences, and handleStatus then maps the copied status to a route. If onCreate
        // runs again with the same view model, the cleared preference leaves the copied values as
        // they are.
        viewModel.setRouterStatus()
        viewModel.preferences.saveRouterInfo(null)
        viewModel.handleStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRouterConfigurationBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun onPause() {
        super.onPause()
        // Only the running state has a spinning icon, so the other routes have nothing to cancel.
        if (status == ForgotPasswordRoute.EnterEmail.INSTANCE) spinAnimation.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (status == ForgotPasswordRoute.EnterEmail.INSTANCE) {
            // reset rewinds the animation so that after a pause it starts again from zero degrees.
            spinAnimation.reset()
            binding.image.startAnimation(spinAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is at least started and ends with the view
        // lifecycle, so binding is not touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.statusFlow.asStateFlow().collect {
                // status is set before showStatus runs, so showStatus checks the new route and not
                // the previous one.
                status = it
                it?.let {
                    when (it) {
                        // Running task: progress texts, a spinning icon and no button, since there
                        // is nothing to do until polling ends.
                        ForgotPasswordRoute.EnterEmail.INSTANCE -> showStatus(
                            R.drawable.twec_ic_status_ok,
                            strings.translate("ios.fttb.reset_password.router_proccess"),
                            strings.translate("ios.fttb.reset_password.router_setting"),
                            isButtonVisible = false
                        )

                        // Any status other than SUCCESS or RUNNING lands here and offers the
                        // button for setting up the router.
                        ForgotPasswordRoute.EnterCode.INSTANCE -> showStatus(
                            R.drawable.twig_ic_wifilogo,
                            strings.translate("ios.fttb.reset_password.set_router"),
                            strings.translate("ios.fttb.reset_password.go_to_faq_to_set_router"),
                            isButtonVisible = true
                        )

                        ForgotPasswordRoute.NewPassword.INSTANCE -> showStatus(
                            R.drawable.twig_ic_wifilogo,
                            strings.translate("ios.fttb.reset_password.router_setting_finished"),
                            strings.translate("ios.fttb.reset_password.continue_to_finish_proccess"),
                            isButtonVisible = true
                        )
                    }
                }
            }
        }

        with(binding) {
            btnAction.text = strings.translate("continue")
            // NewPassword finishes the screen, EnterCode opens the router set-up page.
            btnAction.setOnClickListener(RouterClickListener(0, this@RouterConfigurationFragment))
        }
    }

    private fun showStatus(
        @DrawableRes icon: Int,
        title: String,
        description: String,
        isButtonVisible: Boolean
    ) {
        with(binding) {
            image.setImageResource(icon)
            // Any route other than EnterEmail stops a spin left over from the running state, for
            // example when polling moves RUNNING to SUCCESS.
            if (status == ForgotPasswordRoute.EnterEmail.INSTANCE) image.startAnimation(spinAnimation)
            else spinAnimation.cancel()
            tvTitle.text = title
            tvSubtitle.text = description
            btnAction.isVisible = isButtonVisible
        }
    }
}
