/*
 * Shows the screen confirming that a password-reset email was sent, and asks for that email when
 * the screen is first created. getInstance puts the account and email into the fragment arguments,
 * and onCreate reads them back under the same keys. The account goes to
 * RestorePasswordInfoViewModel.requestEmail, and the email is filled into the subtitle text. Once
 * the view exists, the fragment observes the ViewModel's loading status and error events for as
 * long as that view lives.
 */
package my.beeline.hub.ui.auth.forgot_password.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.analytics.ForgotPasswordAnalytics
import my.beeline.hub.databinding.FragmentRestorePasswordInfoBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePasswordInfoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that uses it outside that
     * window has to handle null.
     */
    private var binding: FragmentRestorePasswordInfoBinding? = null
    private val analytics: ForgotPasswordAnalytics by inject()
    private val viewModel: RestorePasswordInfoViewModel by viewModel()
    internal val exceptionHandler: ExceptionHandler by inject()

    private var account = ""
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, account and email stay empty and no request is sent.
        arguments?.let { args ->
            account = args.getString("PARAM_ACCOUNT").orEmpty()
            email = args.getString("PARAM_EMAIL").orEmpty()
            // This runs only on first creation, so a recreated fragment instance, whose ViewModel
            // is kept, does not send the request again.
            if (savedInstanceState == null) viewModel.requestEmail(account)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentRestorePasswordInfoBinding.inflate(inflater, container, false)
            .also {
                binding = it
                analytics.reportCurrentScreen()
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it stops the fragment from holding the destroyed view hierarchy while the
        // fragment itself is kept, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.image.setImageResource(R.drawable.ic_restore_email)
            binding.tvTitle.text = localizationManager.getString("ios.fttb.reset_password.sent_email")
            // Localized strings use iOS-style "%@" placeholders
            binding.tvSubtitle.text = String.format(
                localizationManager.getString("ios.fttb.reset_password.sent_email_2")
                    .replace("%@", "%s"),
                email
            )
            // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
            // recreated view does not add a second set.
            viewModel.loadingStatus.observe(viewLifecycleOwner, LoadingStatusObserver(binding))
            viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorEventFunction(this))
        }
    }

    companion object {
        /**
         * The keys must match the ones onCreate reads, or account and email come through as empty
         * strings.
         */
        fun getInstance(account: String, email: String): RestorePasswordInfoFragment {
            val fragment = RestorePasswordInfoFragment()
            fragment.arguments = Bundle().apply {
                putString("PARAM_ACCOUNT", account)
                putString("PARAM_EMAIL", email)
            }
            return fragment
        }
    }
}
