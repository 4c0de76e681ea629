/*
 * Immutable value pairing an account string with its address text.
 */
package weldetec

data class WeldeTecAccount(
    val account: String,
    val address: String,
)
