package specialoffers.model

/**
 * The description block of a special offer; discount is the percentage as a whole number.
 */
data class OfferDiscount(
    val currency: String?,
    val discount: Int?,
    val emoji: String?,
    val name: String?,
    val price: Double?,
    val rules: String?,
)
