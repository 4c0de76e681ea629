/*
 * A titled, read-only list of offers; toString shows them under value, e.g.
 * SpecialOfferList(title=Deals, value=[]).
 */
package app.dashboard

import kotlinx.collections.immutable.ImmutableList

data class SpecialOfferList(
    val title: String,
    val offers: ImmutableList<SpecialOffer2>,
) {
    override fun toString(): String {
        val sb = StringBuilder("SpecialOfferList(title=").append(title).append(", value=").append(offers)
        return sb.append(")").toString()
    }
}
