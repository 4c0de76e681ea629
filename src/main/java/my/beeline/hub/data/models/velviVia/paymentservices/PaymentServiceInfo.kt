package my.beeline.hub.data.models.velviVia.paymentservices

import app.annotations2.b_2

/**
 * The b_2 annotations carry the wire names; changing a string breaks mapping even if the property
 * keeps its name.
 */
data class PaymentServiceInfo(
    @field:b_2("id") val id: Long?,
    @field:b_2("title") val title: String,
    @field:b_2("description") val description: String?,
    @field:b_2("weight") val weight: Int?,
    @field:b_2("imageUrl") val imageUrl: String,
    @field:b_2("isWebView") val isWebView: Boolean,
    @field:b_2("webLink") val webLink: String
)
