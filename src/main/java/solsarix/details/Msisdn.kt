package solsarix.details

import my.beeline.hub.ui.weldetec.solsarix.SolsaRixState

/**
 * Holds value and soc together with a verification SolsaRixState.
 */
data class Msisdn(
    val value: String,
    val soc: String,
    val verification: SolsaRixState
)
