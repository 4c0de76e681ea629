/*
 * Dispatches a click to one of several receivers chosen by an integer kind. The receiver is cast
 * to the type that kind expects, so a mismatched pair throws ClassCastException, and unlisted
 * kinds fall to IncorrectTariffComponent.
 */
package app.feature.screens

import addressselection.AddressSelectionController
import app.telbera.Callbacks
import app.hitter.ui.HitterViewModel
import app.di47.IncorrectTariffComponent
import devpanel.DevPanelNavigator

class ClickActionAdapter(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as QrRecoveryComponent).onSaveClicked()
            1 -> (receiver as AddressSelectionController).createOrder()
            2 -> {
                val state = (receiver as HitterViewModel).state
                // Only the shown flag changes; copy keeps the rest of the state.
                state.value = state.value.copy(isAllMelodiesShown = true)
            }
            3 -> (receiver as Callbacks).onShow()
            4 -> (receiver as DevPanelNavigator).onDismiss()
            else -> (receiver as IncorrectTariffComponent).onBackClick()
        }
    }
}
