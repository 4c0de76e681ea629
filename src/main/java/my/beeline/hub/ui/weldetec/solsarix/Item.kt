/*
 * Immutable value holder pairing a numeric value with its unit, type and text fields.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class Item(
    val description: String,
    val text: String,
    val type: String,
    val unit: String,
    val value: Double
)
