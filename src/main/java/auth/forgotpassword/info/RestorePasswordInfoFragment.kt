/*
 * Shows a confirmation that a password-reset e-mail was sent, and starts that request through
 * RestorePasswordInfoViewModel. onCreate reads the account and e-mail from the arguments and
 * triggers the request. onViewCreated fills in the texts. It then observes status to toggle the
 * progress bar and result to report errors. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package auth.forgotpassword.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding2.RestorePasswordInfoBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.screens3.ForgotPasswordScreen
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePasswordInfoFragment : Fragment() {

    /**
     * These stay empty when the arguments or their keys are missing, and the description then
     * shows an empty e-mail.
     */
    private var account: String = ""
    private var email: String = ""

    private var binding: RestorePasswordInfoBinding? = null

    private val viewModel by viewModel<RestorePasswordInfoViewModel>()
    private val screenTracker: ForgotPasswordScreen by inject()
    private val strings: Translator by inject()
    /**
     * This is used here only to show request errors to the user.
     */
    internal val navigator: ErrorReporter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            account = it.getString("PARAM_ACCOUNT").orEmpty()
            email = it.getString("PARAM_EMAIL").orEmpty()
            // Runs only when arguments exist and only on first creation, so a recreated fragment
            // instance does not ask for the e-mail again.
            if (savedInstanceState == null) viewModel.requestEmail(account)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return RestorePasswordInfoBinding
            .inflate(inflater, container, false)
            .also {
                binding = it
            }
            .root
            .also {
                // This runs on every view creation, so returning from the back stack reports the
                // screen as opened again.
                screenTracker.onScreenOpened()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment holds no views after they are destroyed, since
        // the fragment instance itself can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            icon.setImageResource(R.drawable.ic_email_on)
            title.text = strings.translate("ios.fttb.reset_password.sent_email")
            // The translated template uses the %@ placeholder, which String.format does not
            // recognise, so it is rewritten first. For example, "Sent to %@" becomes "Sent to %s"
            // and then has the e-mail inserted.
            description.text = String.format(
                strings.translate("ios.fttb.reset_password.sent_email_2").replace("%@", "%s"),
                email,
            )

            // Shows the progress overlay while the e-mail request is running
            viewModel.status.observe(viewLifecycleOwner) { event ->
                when (event.getContent()) {
                    Status.LOADING -> progressBar.visibility = View.VISIBLE
                    Status.SUCCESS -> progressBar.visibility = View.GONE
                    // An error also hides the bar, and its message arrives separately through
                    // result.
                    Status.ERROR -> progressBar.visibility = View.GONE
                    else -> Unit
                }
            }

            viewModel.result.observe(viewLifecycleOwner, object : Observer<Event<EntityResult>?> {
                override fun onChanged(value: Event<EntityResult>?) {
                    when (value) {
                        is Event<EntityResult> -> {
                            value.getContent()?.let {
                                when (it) {
                                    is EntityResult.Data<*> -> {
                                    }
                                    is EntityResult.Error -> {
                                        // Only error results are shown to the user, as a snackbar.
                                        navigator.showError(it, isSnackbar = true)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
