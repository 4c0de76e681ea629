/*
 * Collects a user's contact phone and sends it. The layout is data-bound to
 * MNPUserContactViewModel, which is built from the fragment's arguments, and the send button calls
 * sendUserContact. The contactSend result, observed for the view's lifetime, decides the outcome:
 * a message screen replaces this form, or an error appears with a retry that sends again. The
 * phone mask and toolbar are set up in onResume, so they are applied again each time the fragment
 * comes back to the foreground.
 */
package my.beeline.selfservice.ui.mnp.usercontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentUserContactBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phone.PaymentFormatter
import utils.autoCleared

class MNPUserContactFragment : BaseFragment() {

    /**
     * The nullable arguments bundle is handed to the view model's factory as its only parameter.
     */
    private val viewModel: MNPUserContactViewModel by viewModel {
        parametersOf(
            arguments
        )
    }

    private var binding: FragmentUserContactBinding by autoCleared()

    private fun observeViewModel() {
        viewModel.contactSend.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Popping before navigating means Back from the message screen skips this
                    // form.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.nav_global_message_container,
                        Bundle().apply {
                            putParcelable("screenContent", result.messageScreen)
                        }
                    )
                }
                Status.ERROR -> {
                    // Only a retry action is given here; unlike the scanner, there is no separate
                    // back action.
                    showErrorWithRetry(getExceptionMessage(result.error), { viewModel.sendUserContact() } )
                }
                else -> {}
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves adding the returned root to the fragment
        // framework.
        binding = DataBindingUtil.inflate<FragmentUserContactBinding>(
            inflater,
            R.layout.fragment_user_contact,
            container,
            false
        ).also {
            it.viewModel = viewModel
            // A lifecycle owner lets LiveData-backed binding expressions refresh while the view
            // lives.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val russianPhoneSlots = PaymentFormatter.russianPhoneSlots
        PaymentFormatter.setupPhoneMask(binding.phoneEditText)

        val toolbar = binding.toolbarLayout.simpleToolbar
        // The toolbar's title and up navigation then follow the navigation graph.
        toolbar.setupWithNavController(findNavController())
        showToolbarBackIcon(toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        observeViewModel()
        binding.sendUserContactButton.setOnClickListener { onContinueClick(this, it) }
    }

    companion object {
        /** The send button's click (also bound by `app.beeline.bridge.MultiClickListener`'s last kind). */
        fun onContinueClick(fragment: MNPUserContactFragment, view: View) {
            // A companion function can reach the private viewModel of the fragment passed to it.
            fragment.viewModel.sendUserContact()
        }
    }
}
