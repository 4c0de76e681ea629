/*
 * Lets the user type an email address and submit it through AddEmailViewModel. The save button is
 * enabled only while the text passes a local format check, and a click hands the current text to
 * saveEmail. The fragment then reacts to the view model's state stream: success shows a localized
 * toast and closes the host activity, error shows a toast, and other states are ignored.
 */
package my.beeline.hub.settings.email

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.beeline.hub.settings.databinding.FragmentAddEmailBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEmailFragment : BaseFragment() {

    private val bindingDelegate = autoCleaned<FragmentAddEmailBinding>()
    private var binding by bindingDelegate
    private val viewModel by viewModel<AddEmailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentAddEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.saveButton.setOnClickListener {
            // The text is not checked again here; submission relies on the enabled state set by
            // the watcher below.
            viewModel.saveEmail(binding.emailEditText.text.toString())
        }
        binding.emailEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    binding.saveButton.isEnabled = isValidEmail(editable.toString())
                }

                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            }
        )

        // Collection is tied to the fragment's lifecycle, and distinctUntilChanged keeps a
        // repeated state from showing the same toast twice in a row.
        lifecycleScope.launch {
            viewModel.state
                .distinctUntilChanged()
                .onEach { state ->
                    when (state) {
                        NewEmailState.Success -> {
                            Toast.makeText(
                                requireContext(),
                                localizationManager.getString("save_address"),
                                Toast.LENGTH_SHORT
                            ).show()
                            requireActivity().finish()
                        }
                        NewEmailState.Error -> {
                            Toast.makeText(
                                requireContext(),
                                localizationManager.getString("save_address_error"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {
                            // no op
                        }
                    }
                }.launchIn(this)
        }
    }

    /**
     * Empty text fails at once; otherwise the whole string, not just part of it, must match the
     * platform email pattern.
     */
    private fun isValidEmail(input: String) =
        !TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches()

}
