package my.beeline.hub.data.models.velviVia.paymentservices

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations carry the wire names; changing a string breaks mapping even if the property
 * keeps its name.
 */
data class PaymentServiceInfo(
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("weight") val weight: Int?,
    @field:SerializedName("imageUrl") val imageUrl: String,
    @field:SerializedName("isWebView") val isWebView: Boolean,
    @field:SerializedName("webLink") val webLink: String
)
