/*
 * Shows the form where the user enters a contact phone number and name for a SIM change, and
 * reacts to the result of sending it. The layout is bound to the view model, and both the send
 * button and the error retry call sendUserContact. The fragment observes contactSend: an error
 * shows a retry prompt, and a message-screen result replaces this screen with
 * messageScreenFragment.
 */
package my.beeline.selfservice.ui.changesim.authorized.usercontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentUserContactBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.tinkoff.decoro.slots.Slot
import app.phone.PaymentFormatter
import utils.autoCleared
import androidx.navigation.ui.setupWithNavController

class CSAuserContactFragment : BaseFragment() {
    /**
     * Koin builds the view model with this fragment's arguments bundle, which becomes the view
     * model's arguments constructor parameter.
     */
    private val viewModel: CSAuserContactViewModel by viewModel { parametersOf(arguments) }
    private var binding: FragmentUserContactBinding by autoCleared()

    private fun observeViewModel() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed. Loading,
        // null and any other status fall through to else and change nothing here.
        viewModel.contactSend.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.ERROR -> {
                    // Retry reruns the whole send, which reads the current phone and name values
                    // again.
                    showErrorWithRetry(
                        getExceptionMessage(it.error),
                        { viewModel.sendUserContact() }
                    )
                }
                Status.MESSAGE_SCREEN -> {
                    // Replace this screen with the result screen
                    findNavController().popBackStack()
                    // Popping first means that going back from the result screen does not return
                    // to this form.
                    findNavController().navigate(
                        R.id.messageScreenFragment,
                        Bundle().apply {
                            // The message screen content is passed to the destination under the
                            // key screenContent.
                            putParcelable(
                                "screenContent",
                                it.messageScreen
                            )
                        }
                    )
                }
                else -> return@observe
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_contact,
            container,
            false
        )
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val phoneSlots: Array<Slot> = PaymentFormatter.russianPhoneSlots
        // This runs on every resume, so the phone mask and toolbar are set up again each time the
        // fragment returns to the foreground.
        PaymentFormatter.setupPhoneMask(binding.phoneEditText)
        binding.toolbarLayout.simpleToolbar.setupWithNavController(findNavController())
        showToolbarBackIcon(binding.toolbarLayout.simpleToolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.sendUserContactButton.setOnClickListener {
            viewModel.sendUserContact()
        }
    }
}
