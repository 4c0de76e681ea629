/*
 * Wraps a TelbeRaEvent as a SolsaRixDetailsState that prints as Undefined(event=...).
 */
package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState

data class SolsaRixUndefinedEvent(val event: TelbeRaEvent): SolsaRixDetailsState {
    override fun toString(): String = "Undefined(event=$event)"
}
