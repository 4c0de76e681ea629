/*
 * Holds an account with its address and password display state.
 */
package my.beeline.hub.domain.weldetec

data class WeldeTecAccount(
    val account: String,
    val address: String,
    val password: WeldeTecPassword
)
