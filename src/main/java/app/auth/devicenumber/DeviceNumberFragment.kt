/*
 * Screen where the user enters a device number: after the view is created it binds the layout,
 * attaches text, focus and click helpers, applies the phone mask and sets up the toolbar. It then
 * hands each view model flow to a render function that writes one part of the UI. The binding must
 * be set first, because every later step reads it.
 */
package app.auth.devicenumber

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ui.base.ScreenFragment
import my.beeline.hub.databinding.FragmentDeviceNumberBinding
import app.phone.collectInViewLifecycle
import app.phone.observeLifecycle
import app.phone.PaymentFormatter
import my.beeline.hub.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceNumberFragment : ScreenFragment(R.layout.fragment_device_number) {
	internal var binding: FragmentDeviceNumberBinding by observeLifecycle()
	val viewModel: DeviceNumberViewModel by viewModel()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentDeviceNumberBinding.bind(view)

		val etDeviceNumber = binding.etDeviceNumber
		// The watcher receives the fragment itself rather than just the field.
		etDeviceNumber.addTextChangedListener(DeviceNumberTextWatcher(this))
	    etDeviceNumber.onFocusChangeListener = DeviceNumberFocusListener(binding, etDeviceNumber)

		// Kind 0 makes ClickHandler treat this fragment as its target and open the help page.
		binding.tvHowTo.setOnClickListener(ClickHandler(0, this))
		binding.tvHowTo.text = localizationManager.translate("fwa_how_to")

		PaymentFormatter.setupPhoneMask(binding.etDeviceNumber)

		binding.layoutToolbar.toolbar.apply {
			title = getString(R.string.devicenumber_title_name)
			setNavigationOnClickListener { _ -> activity?.onBackPressed() }
		}

		collectInViewLifecycle(viewModel.title, ::renderTitle)
		collectInViewLifecycle(viewModel.subtitle, ::renderSubtitle)
		collectInViewLifecycle(viewModel.searchState, ::renderContactNumberState)
		collectInViewLifecycle(viewModel.mode, ::renderContinueButton)
		collectInViewLifecycle(viewModel.error, ::renderValidationError)
	}

	private fun renderTitle(title: String) {
		binding.tvDeviceNumberTitle.text = title
	}

	private fun renderSubtitle(subtitle: String) {
		binding.tvDeviceNumberSubtitle.text = subtitle
	}

	/**
	 * Visibility follows isRequested, but the text is set in every case, so a null value empties
	 * the field even while the group is shown.
	 */
	private fun renderContactNumberState(state: ContactNumberState) {
		binding.contactNumberGroup.isVisible = state.isRequested
		binding.tvContactNumber.text = state.value
	}

	// The view model's mode is a SearchState; its binder sets the button's action for it.
	private suspend fun renderContinueButton(state: SearchState) {
		continueButtonBinder(state)
	}

	/**
	 * A null error clears the message on the input layout.
	 */
	private fun renderValidationError(error: String?) {
		binding.inputNumber.error = error
	}

	companion object

}
