/*
 * Handles clicks for two unrelated views and decides how to read its untyped references from id.
 * With id 0 it forwards an offer to the offer adapter's listener. With any other id it checks a
 * typed phone number and either starts a contact-number lookup and swaps the visible views, or
 * writes a translated validation error into the view model state.
 */
package app.detailing.offers

import android.view.View
import app.auth.devicenumber.DeviceNumberFragment
import androidx.lifecycle.viewModelScope
import app.auth.devicenumber.DeviceNumberState
import app.auth.devicenumber.getContactNumber
import kotlinx.coroutines.launch
import my.beeline.hub.databinding.FragmentDeviceNumberBinding
import my.beeline.hub.utils.isValidPhone
import my.beeline.hub.coredata.models.OfferData

/**
 * thisRef and payload are cast according to id, so a mismatch between id and their real types
 * throws ClassCastException when the click happens.
 */
class ClickListener(
    private val thisRef: Any,
    private val id: Int,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val adapter = thisRef as OfferAdapter
                // The adapter's lateinit listener must be assigned before any card is tapped.
                adapter.listener.onItemClick(payload as Any as OfferData)
            }
            else -> {
                // Any other id: payload must be a DeviceNumberFragment and thisRef its
                // FragmentDeviceNumberBinding.
                val dialogFragment = payload as DeviceNumberFragment
                val binding = thisRef as FragmentDeviceNumberBinding

                with(binding) {
                    if (etDeviceNumber.text.toString().isValidPhone()) {
                        with(dialogFragment) {
                            val s = etDeviceNumber.text.toString()
                            // Joins the digit groups of the formatted number
                            val digits = s.substring(4, 7) + s.substring(9, 12) + s.substring(13, 15) + s.substring(16, 18)
                            // The lookup runs in the view model's scope, and the views below
                            // switch at once without waiting for its result.
                            viewModel.viewModelScope.launch { viewModel.getContactNumber(digits) }
                            etDeviceNumber.visibility = View.GONE
                            inputNumber.visibility = View.GONE
                            contactNumberGroup.visibility = View.VISIBLE
                        }
                    } else {
                        dialogFragment.viewModel.apply {
                            // Replaces the state with a copy in which only validationError changes
                            // and every other field is kept.
                            mutableState().value =
                                (currentState() as DeviceNumberState).copy(
                                    validationError =
                                    resources.translate(
                                        "incorrect_phone_number"
                                    )
                                )
                        }
                    }
                }
            }
        }
    }
}
