/*
 * Collects an email for moving a number onto eSIM and then asks the view model to check eSIM
 * support. The continue button is enabled only while the typed text is a valid email. A click
 * passes the device's eSIM flag and the email to the view model. The fragment observes the view
 * model's result, swapping the button for a progress bar while it loads. A message-screen result
 * opens the activation screen with that content, and an error result shows a message.
 */
package my.beeline.selfservice.ui.mnp.esim

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.esim.BaseEsimDescriptionFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.ArrayList

class MNPEsimDescriptionFragment : BaseEsimDescriptionFragment() {
    companion object {
        /** The send-result observer's body: a loading state hides the button, others act on the status. */
        fun onObservedResult(fragment: MNPEsimDescriptionFragment, result: Result<*>?) {
            fragment.onSendIsEsimSupportedResult(result)
        }

        /** The continue button's click: asks whether eSIM is supported for the entered email. */
        @JvmStatic
        fun onCheckClicked(fragment: MNPEsimDescriptionFragment, view: View) {
            // The email text is read at click time, so it is the same text the watcher last
            // checked.
            fragment.viewModel.sendIsEsimSupported(
                fragment.isEsimEnabled(),
                fragment.binding.emailEditText.getText().toString()
            )
        }
    }

    /**
     * Koin is given a null argument bundle, so the view model's init never starts the certificate
     * download on this screen.
     */
    public override val viewModel: MNPEsimViewModel by viewModel<MNPEsimViewModel> { parametersOf(null) }
    private fun isValidEmail(email: String?): Boolean {
        // Null or empty text returns false before the regex runs, and so does text such as "ab"
        // that has no @ and domain part.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Tied to the view lifecycle owner, so the observer is dropped when the view is destroyed and
     * added again when it is recreated.
     */
    private fun observeViewModel() {
        viewModel.sendIsEsimSupportedResult().observe(getViewLifecycleOwner()) { result ->
            onObservedResult(this, result)
        }
    }

    private fun onSendIsEsimSupportedResult(result: Result<*>?) {
        // A null result counts as not loading, so clearing the result puts the button back and
        // hides the spinner.
        if (result != null && result.status == Status.LOADING) {
            binding.continueButton.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding.continueButton.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
        }
        // A null result comes from the reset below, and it only restores the button.
        if (result == null) return
        when (result.status) {
            Status.MESSAGE_SCREEN -> {
                selfServiceAnalytics.portEsim("Продолжить_при_инфо_по_eSIM", ArrayList())
                // Clears the stored result before navigating, so an observer registered again
                // after returning gets null rather than the old message screen and does not
                // navigate a second time.
                viewModel.setSendIsEsimSupportedResult(null)
                val navController: NavController = findNavController()
                val bundle: Bundle = Bundle()
                bundle.putParcelable(
                    "screenContent",
                    result.messageScreen
                )
                // The message screen from the result is handed on under the "screenContent" key
                // for the activation screen to read.
                navController.navigate(R.id.mnpActivatePhoneFragment, bundle)
            }
            Status.ERROR -> {
                showError(getExceptionMessage(result.error))
            }
            else -> {}
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unsupported-device event is logged only when eSIM is off, while the general event
        // below is logged on every create.
        if (!isEsimEnabled()) {
            selfServiceAnalytics.portEsim("Устройство_не_поддерживает_eSIM", ArrayList())
        }
        selfServiceAnalytics.portEsim("eSIM", ArrayList())
        // Set in onCreate, so the description link is in place before the base class builds the
        // view.
        setEsimDescrUrl("https://bee.gg/check-esim-support-android-mnp")
    }

    @Override
    override fun onResume() {
        super.onResume()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the listeners, so a result set earlier is already shown when the view
        // appears.
        observeViewModel()
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            @Override
            public override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @Override
            public override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            @Override
            public override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, so clearing or breaking the address disables the button
                // again at once.
                binding.continueButton
                    .setEnabled(this@MNPEsimDescriptionFragment.isValidEmail(editable.toString()))
            }
        })
        binding.continueButton.setOnClickListener(View.OnClickListener { onCheckClicked(this, it) })
    }
}
