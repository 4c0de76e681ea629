/*
 * Holds a bonus label, either the fixed bonuses text or a number, plus a link.
 */
package my.beeline.hub.feature.header.domain.models

data class BonusInfo(
    val text: Text,
    val link: String
) {
    sealed interface Text {
        object Bonuses : Text
        data class Number(
            val value: Int
        ) : Text
    }
}
