/*
 * Focus listener for the device number field: gaining focus shows the input hint, gives the edit
 * text extra top padding from a dimension resource and sets the layout's bottom padding from
 * another; losing focus only turns the hint off and leaves the paddings as they are.
 */
package app.auth.devicenumber

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import my.beeline.hub.databinding.FragmentDeviceNumberBinding
import my.beeline.hub.R

class DeviceNumberFocusListener(
	private val binding: FragmentDeviceNumberBinding,
	private val editText: TextInputEditText
) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		binding.inputNumber.isHintEnabled = hasFocus
		if (hasFocus) {
			with(binding.etDeviceNumber) {
				setPadding(
					paddingLeft,
					editText.resources.getDimensionPixelOffset(R.dimen.selected_hint_size),
					paddingRight,
					paddingBottom
				)
			}
			with(binding.inputNumber) {
				setPadding(
					paddingLeft,
					paddingTop,
					paddingRight,
					this@DeviceNumberFocusListener.editText.resources.getDimensionPixelOffset(R.dimen.input_number_bottom_padding)
				)
			}
		}
	}
}
