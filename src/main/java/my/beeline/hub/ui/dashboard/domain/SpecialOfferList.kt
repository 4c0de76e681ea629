/*
 * Holds a titled list that may mix both special offer variants.
 */
package my.beeline.hub.ui.dashboard.domain

data class SpecialOfferList(
    val title: String,
    val value: List<SpecialOffer>
)
