/*
 * Swaps the continue button's click listener to match the search state, so each click after a
 * state change reaches that step's listener.
 */
package app.auth.devicenumber

import app.detailing.offers.ClickListener
import app.dispatch.NavigationClickListener

suspend fun DeviceNumberFragment.continueButtonBinder (buttonState: SearchState) {
    val views = binding

    when (buttonState) {
        SearchState.SEARCH -> {
            views.continueButton.setOnClickListener(ClickListener(views, 1, this))
        }
        SearchState.FOUND -> {
            views.continueButton.setOnClickListener(NavigationClickListener(2, this))
        }
    }
}
