/*
 * Holds two address strings, a primary and a secondary one.
 */
package my.beeline.hub.domain.weldetec

data class WeldeTecAddress(
    val primary: String,
    val secondary: String
)
