/*
 * Immutable price pairing a numeric value with a unit and a text, all required.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class Price(
    val value: Double,
    val unit: String,
    val text: String
)
