/*
 * Sealed verification states, so a when over them can be exhaustive.
 */
package my.beeline.hub.ui.weldetec.solsarix

sealed interface Verification {
    object Undefined : Verification

    sealed interface Failed : Verification {
        data class Reason(val message: String) : Failed
    }
}
