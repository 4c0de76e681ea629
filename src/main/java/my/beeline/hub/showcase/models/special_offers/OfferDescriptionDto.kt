package my.beeline.hub.showcase.models.special_offers

import i8.b_2

/**
 * Each field is nullable because any key may be absent from the payload; b_2 gives the JSON key.
 */
data class OfferDescriptionDto(
    @b_2("currency") val currency: String?,
    @b_2("discount") val discount: String?,
    @b_2("emoji") val emoji: String?,
    @b_2("name") val name: String?,
    @b_2("price") val price: Double?,
    @b_2("rules") val rules: String?,
    @b_2("socks") val socks: Array<String>?
)
