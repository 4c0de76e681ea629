/*
 * Bonus data: a link plus text that's either a marker or a number.
 */
package app.bonus

data class BonusInfo(
    val text: BonusText,
    val link: String,
) {
    sealed interface BonusText {
        data object Bonuses : BonusText
        data class Number(val value: Int) : BonusText
    }
}
