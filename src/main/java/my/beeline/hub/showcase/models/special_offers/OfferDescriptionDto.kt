package my.beeline.hub.showcase.models.special_offers

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable because any key may be absent from the payload; SerializedName gives the JSON key.
 */
data class OfferDescriptionDto(
    @SerializedName("currency") val currency: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("emoji") val emoji: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("rules") val rules: String?,
    @SerializedName("socks") val socks: Array<String>?
)
