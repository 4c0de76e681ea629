/*
 * Holds one payment service entry parsed with Moshi, each field read from the JSON key of the same
 * name.
 */
package my.beeline.hub.data.models.beeline_pay.paymentservices

import com.squareup.moshi.Json

/**
 * Only id, description and weight are nullable; the other four fields are declared non-null.
 */
data class PaymentServiceInfo(
    @field:Json("id") val id: Long?,
    @field:Json("title") val title: String,
    @field:Json("description") val description: String?,
    @field:Json("weight") val weight: Int?,
    @field:Json("imageUrl") val imageUrl: String,
    @field:Json("isWebView") val isWebView: Boolean,
    @field:Json("webLink") val webLink: String
)
