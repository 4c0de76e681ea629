package app.feature.screens

import addressselection.AddressSelectionController
import app.telbera.Callbacks
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsListener
import app.splash.NoMoneyComponent

/**
 * Kind selects which receiver type and callback to invoke; an unlisted kind falls to the
 * SolsaRixDetailsListener branch, and a mismatched receiver throws ClassCastException.
 */
class BackActionAdapter(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as QrRecoveryComponent).onBackClicked()
            1 -> (receiver as NoMoneyComponent).onCancel()
            2 -> (receiver as AddressSelectionController).goBack()
            3 -> (receiver as Callbacks).onHide()
            else -> (receiver as SolsaRixDetailsListener).onClose()
        }
    }
}
