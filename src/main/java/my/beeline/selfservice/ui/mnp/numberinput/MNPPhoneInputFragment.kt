/*
 * Takes the number to port and reacts to its check through two LiveData streams of
 * MNPNumberInputViewModel. Input events set or clear the field's error, and the result either
 * moves on to the SMS code screen or shows an error dialog. Handled results are reset to null, so
 * a value replayed to a new observer does not act twice. The layout is bound to the view model
 * through data binding.
 */
package my.beeline.selfservice.ui.mnp.numberinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.phone.PaymentFormatter
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentMnpPhoneInputBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The number to transfer: its check writes the portation record and asks for the code that the
 * next step, the code input, reads.
 */
class MNPPhoneInputFragment : BaseFragment() {

    private val viewModel: MNPNumberInputViewModel by viewModel()
    private lateinit var binding: FragmentMnpPhoneInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMnpPhoneInputBinding.inflate(inflater, container, false)
        // With the view model and the view's lifecycle owner set, layout expressions can use it
        // and observe its LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The mask and toolbar are set up again on every resume, not once.
        PaymentFormatter.setupPhoneMask(binding.numberTextInputEditText)
        binding.toolbarLayout.simpleToolbar.apply {
            setupWithNavController(findNavController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.numberInputEventLiveData.observe(viewLifecycleOwner) { onNumberInput(this, it) }
        viewModel.numberInputResult.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Cleared before navigating; otherwise coming back to this fragment would
                    // replay MESSAGE_SCREEN to the new observer and navigate forward again.
                    viewModel.numberInputResult.value = null
                    findNavController().navigate(R.id.action_mnpPhoneInputFragment_to_mnpEnterCodeFromSMSFragment)
                }
                // The error stays in the LiveData until the dialog's OK clears it, so a recreated
                // view shows it again.
                Status.ERROR -> showError(getExceptionMessage(result.error)) { clearNumberInputResult(this) }
                else -> {}
            }
        }
    }

    companion object {
        /** The error dialog's OK: the result is spent. */
        fun clearNumberInputResult(fragment: MNPPhoneInputFragment) {
            fragment.viewModel.numberInputResult.value = null
        }

        /** A check of the typed number shows its error under the field, and an edit clears it. */
        fun onNumberInput(fragment: MNPPhoneInputFragment, event: MNPEvent.NumberInput) {
            // EMPTY_NUMBER gets the empty-number text, every other error the incorrect-number
            // text, and any other event clears the error.
            fragment.binding.numberTextInputLayout.error = when (event) {
                is MNPEvent.NumberInput.Error -> fragment.getString(
                    if (event.message == MNPEvent.NumberInput.Error.EMPTY_NUMBER) R.string.mnp_empty_number else R.string.mnp_incorrect_number
                )
                else -> null
            }
        }
    }
}
