package my.beeline.hub.showcase.models.specialOffers

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound by SerializedName to the same key name; price alone is numeric, unlike the
 * string prices elsewhere.
 */
data class OfferDescriptionDto(
    @field:SerializedName(value = "currency")
    val currency: String?,
    @field:SerializedName(value = "discount")
    val discount: String?,
    @field:SerializedName(value = "emoji")
    val emoji: String?,
    @field:SerializedName(value = "name")
    val name: String?,
    @field:SerializedName(value = "price")
    val price: Double?,
    @field:SerializedName(value = "rules")
    val rules: String?,
    @field:SerializedName(value = "socks")
    val socks: Array<String>?
)
