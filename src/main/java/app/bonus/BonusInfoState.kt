/*
 * Holds bonus text as a plain string together with its link.
 */
package app.bonus

data class BonusInfoState(
    val text: String,
    val link: String
)
