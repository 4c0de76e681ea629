package app.dashboard

import persistent.Event

/**
 * Offers are wrapped in an Event rather than held as a plain value.
 */
data class SpecialOfferList(
    val title: String,
    val offers: Event<SpecialOffer2>,
) {
    override fun toString(): String {
        // The offers print through Event's own toString.
        val sb = StringBuilder("SpecialOfferList(title=").append(title).append(", value=").append(offers)
        return sb.append(")").toString()
    }
}
