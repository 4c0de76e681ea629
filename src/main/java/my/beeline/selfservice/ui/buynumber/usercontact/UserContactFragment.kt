/*
 * Shows the contact form, sends the entered contact on button tap and reacts to the outcome. The
 * view model receives this fragment's arguments through Koin parameters, so any URI prefill
 * happens when it is created. The layout is bound to that view model with the view lifecycle as
 * owner, so the LiveData fields drive the inputs. onViewCreated then observes contactSend: a
 * message-screen result replaces this form with the message screen, an error shows a retry prompt
 * that sends again, and other statuses are ignored here.
 */
package my.beeline.selfservice.ui.buynumber.usercontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentUserContactBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phone.PaymentFormatter
import app.phone.observeLifecycle

class UserContactFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()

        // The phone mask is attached on every resume, after the binding from onCreateView exists.
        PaymentFormatter.setupPhoneMask(binding.phoneEditText)

        binding.toolbarLayout.simpleToolbar.also {
            it.setupWithNavController(findNavController())
            showToolbarBackIcon(it)
        }
    }

    private val viewModel: UserContactViewModel by viewModel { parametersOf(arguments) }

    private var binding by observeLifecycle<FragmentUserContactBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentUserContactBinding>(inflater, R.layout.fragment_user_contact, container, false)
            .apply {
                viewModel = this@UserContactFragment.viewModel
                // Without a lifecycle owner the bound LiveData fields would not update the layout.
                lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        binding.sendUserContactButton.setOnClickListener(::onSendClicked)
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-added with a new view.
        viewModel.contactSend.observe(viewLifecycleOwner, ::handleContactResult)
    }

    fun handleContactResult(result: Result<MessageScreen>?) {
        if (result == null) return

        when (result.status) {
            Status.MESSAGE_SCREEN -> {
                // Popping first takes the contact form off the back stack, so going back from the
                // message screen skips it.
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.action_messageScreenFragment,
                    Bundle().apply {
                        putParcelable(EXTRA_SCREEN_CONTENT, result.messageScreen)
                    }
                )
            }

            Status.ERROR -> {
                // The retry sends again with whatever the fields hold at that moment.
                showErrorWithRetry(getExceptionMessage(result.error), ::retrySend)
            }

            else -> {}
        }
    }

    fun retrySend() {
        viewModel.sendUserContact()
    }

    /**
     * The clicked view is unused; the parameter exists only so the reference fits the click
     * listener.
     */
    private fun onSendClicked(v: View) {
        viewModel.sendUserContact()
    }

    private companion object {
        private const val EXTRA_SCREEN_CONTENT = "screenContent"
    }
}
