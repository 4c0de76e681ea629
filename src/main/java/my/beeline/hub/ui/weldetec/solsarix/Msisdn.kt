/*
 * Immutable record pairing a value and soc with a Verification state.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class Msisdn(
    val value: String,
    val soc: String,
    val verification: Verification,
)
