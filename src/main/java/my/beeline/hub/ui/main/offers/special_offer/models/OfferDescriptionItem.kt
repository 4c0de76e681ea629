package my.beeline.hub.ui.main.offers.special_offer.models

class OfferDescriptionItem(
    val currency: String?,
    val discount: Double?,
    val emoji: String?,
    val name: String?,
    val price: Double?,
    val rules: String?,
) {

    // Price reduced by the discount percentage; null when either value is missing.
    val discountPrice: Double?
        get() {
            if (price == null || discount == null) return null

            // Subtracts the percentage share, so price 1000 with discount 15 gives 1000 - 150 =
            // 850.
            return price - (discount * price / 100)
        }
}
