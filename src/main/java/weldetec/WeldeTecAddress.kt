/*
 * Immutable value holding a primary and a secondary address line.
 */
package weldetec

data class WeldeTecAddress(
    val primary: String,
    val secondary: String,
)
