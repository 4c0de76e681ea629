/*
 * Closed set of two offer shapes, so a when expression over SpecialOffer can cover both without an
 * else branch.
 */
package my.beeline.hub.ui.dashboard.domain

sealed interface SpecialOffer {

    data class SpecialOfferV1(
        val deeplink: String,
        val iconUrl: String?,
        val deliveryUrl: String? = null,
        val activateUrl: String? = null,
    ) : SpecialOffer

    /**
     * Unlike V1, iconUrl is required here; delivery and activate URLs still default to null.
     */
    data class SpecialOfferV2(
        val deeplink: String,
        val iconUrl: String,
        val discount: String?,
        val type: String?,
        val title: String?,
        val price: String?,
        val discountPrice: String?,
        val deliveryUrl: String? = null,
        val activateUrl: String? = null,
    ) : SpecialOffer

}
