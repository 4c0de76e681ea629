package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState

data class SolsaRixSuccessEvent(val event: TelbeRaEvent): SolsaRixDetailsState {
    /**
     * Prints as Success(event=...), not SolsaRixSuccessEvent, so log searches need that name.
     */
    override fun toString(): String = "Success(event=$event)"
}
