/*
 * State type with an idle object and a failure case that carries a message.
 */
package my.beeline.hub.ui.weldetec.solsarix

sealed interface SolsaRixState {
    object Idle : SolsaRixState

    sealed interface Failure : SolsaRixState {
        data class Reason(
            val message: String,
        ) : Failure
    }
}
