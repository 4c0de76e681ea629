/*
 * Holds bonus display data as a pair of strings: text and link.
 */
package my.beeline.hub.feature.header.api.model

data class BonusInfoState(
    val text: String,
    val link: String
)
