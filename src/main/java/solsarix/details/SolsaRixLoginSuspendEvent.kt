/*
 * Wraps a TelbeRaEvent as a SolsaRixDetailsState that prints as LoginSuspend(event=...).
 */
package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState

data class SolsaRixLoginSuspendEvent(val event: TelbeRaEvent): SolsaRixDetailsState {
    override fun toString(): String = "LoginSuspend(event=$event)"
}
