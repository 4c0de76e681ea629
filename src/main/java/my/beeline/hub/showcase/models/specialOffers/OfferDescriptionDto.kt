package my.beeline.hub.showcase.models.specialOffers

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each field is bound by FieldAlias to the same key name; price alone is numeric, unlike the
 * string prices elsewhere.
 */
data class OfferDescriptionDto(
    @field:FieldAlias(value = "currency")
    val currency: String?,
    @field:FieldAlias(value = "discount")
    val discount: String?,
    @field:FieldAlias(value = "emoji")
    val emoji: String?,
    @field:FieldAlias(value = "name")
    val name: String?,
    @field:FieldAlias(value = "price")
    val price: Double?,
    @field:FieldAlias(value = "rules")
    val rules: String?,
    @field:FieldAlias(value = "socks")
    val socks: Array<String>?
)
