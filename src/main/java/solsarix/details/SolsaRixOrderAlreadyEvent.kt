package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState

data class SolsaRixOrderAlreadyEvent(val event: TelbeRaEvent): SolsaRixDetailsState {
    /**
     * Prints as OrderAlready(event=...), without the SolsaRix prefix or the Event suffix.
     */
    override fun toString(): String = "OrderAlready(event=$event)"
}
