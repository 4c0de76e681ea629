/*
 * Runs the screen where the user types a device phone number and gets the contact number linked to
 * it. Each edit is sent to the view model. The screen then draws itself from five view model
 * streams: title, subtitle, contact number state, continue button mode and validation error. The
 * continue button's action depends on its mode: it either checks the typed number and looks up the
 * contact, or starts authorisation.
 */
package my.beeline.hub.ui.auth.fwa

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentDeviceNumberBinding
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.collect
import my.beeline.hub.utils.isValidPhone
import my.beeline.hub.utils.unmaskPhone

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.auth.devicenumber.DeviceNumberFocusListener

@StabilityInferred(parameters = 0)
class DeviceNumberFragment : AppFragment(R.layout.fragment_device_number) {
    val viewModel by viewModel<DeviceNumberViewModel>()
    /**
     * Assigned in onViewCreated; every render method reads it, so none of them may run before that
     * assignment.
     */
    private var binding: FragmentDeviceNumberBinding by autoCleaned()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeviceNumberBinding.bind(view)

        with(binding.etDeviceNumber) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The full current text is sent on every change, including any mask
                    // characters. Only the search path at the continue button strips the mask.
                    viewModel.updateDeviceNumber(s.toString())
                }
            })
            onFocusChangeListener = DeviceNumberFocusListener(binding, binding.etDeviceNumber)
        }
        binding.tvHowTo.setOnClickListener {
            router.navigateTo(Screens.fwaWaHowTo())
        }
        binding.tvHowTo.text = localizationManager.getString("fwa_how_to")

        EditTextUtils.setPhoneMask(binding.etDeviceNumber)

        with(binding.layoutToolbar.toolbar) {
            title = getString(R.string.entrance_title)
            setNavigationOnClickListener {
                requireActivity().finish()
            }
        }

        // These subscriptions are started only after binding and the listeners are set up, so
        // rendering always finds the views ready.
        collect(viewModel.title, ::renderTitle)
        collect(viewModel.subTitle, ::renderSubtitle)
        collect(viewModel.contactNumberState, ::renderContactNumberState)
        collect(viewModel.continueButtonState, ::renderContinueButton)
        collect(viewModel.validationError, ::renderValidationError)
    }

    private fun renderTitle(title: String) {
        binding.tvDeviceNumberTitle.text = title
    }

    private fun renderSubtitle(subtitle: String) {
        binding.tvDeviceNumberSubtitle.text = subtitle
    }

    private fun renderContactNumberState(state: ContactNumberState) {
        with(binding) {
            when {
                state.isRequested -> {
                    when {
                        state.value.isNullOrEmpty() -> {
                            // no contact number: reset the state and open the no-contact-number screen
                            viewModel.refreshState()
                            router.navigateTo(Screens.fwaNoContactNum())
                        }
                        else -> tvContactNumber.text = state.value
                    }
                }
                else -> tvContactNumber.text = state.value
            }
        }
    }

    /**
     * Each emission replaces the button's click listener. Any other mode leaves the previous
     * listener in place.
     */
    private fun renderContinueButton(state: ContinueButtonState) {
        with(binding) {
            when (state) {
                ContinueButtonState.SEARCH -> continueButton.setOnClickListener {
                    val number = etDeviceNumber.getText().toString()
                    // An invalid number never reaches the view model's lookup; it only raises the
                    // validation error. A valid one is unmasked first, and a null unmask result
                    // becomes an empty string.
                    if (number.isValidPhone()) {
                        this@DeviceNumberFragment.viewModel.getContactNumber(number.unmaskPhone().orEmpty())
                    } else {
                        this@DeviceNumberFragment.viewModel.setValidationError()
                    }
                }
                ContinueButtonState.FOUND -> continueButton.setOnClickListener {
                    // Sends the code and opens the confirmation of the found contact number.
                    this@DeviceNumberFragment.viewModel.auth()
                }
                else -> {}
            }
        }
    }

    /**
     * A null error changes nothing, so this method never hides an error or restores the background
     * once they are shown.
     */
    private fun renderValidationError(error: String?) {
        with(binding) {
            error?.let {
                binding.inputNumber.background =
                    resources.getDrawable(R.drawable.bg_gray_rounded_red_12dp)
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = it
            }
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on every access, not a shared instance.
         */
        val newInstance: DeviceNumberFragment
            get() = DeviceNumberFragment()
    }
}
