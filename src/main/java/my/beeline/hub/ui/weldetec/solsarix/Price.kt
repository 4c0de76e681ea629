/*
 * Amount as a Double plus a unit string; equality compares the Double exactly.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class Price(
    val value: Double,
    val unit: String,
)
