/*
 * Moshi model of a contact-and-address payload. The six address fields must be passed to the
 * constructor although they are nullable, while the five utm_* fields default to null. Those
 * defaults are what force FullAddressDtoJsonAdapter to track which keys it saw.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class FullAddressDto(
    @Json(name = "fullName") val fullName: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "houseNumber") val houseNumber: String?,
    @Json(name = "apartNumber") val apartNumber: String?,
    @Json(name = "utm_source") val utmSource: String? = null,
    @Json(name = "utm_medium") val utmMedium: String? = null,
    @Json(name = "utm_campaign") val utmCampaign: String? = null,
    @Json(name = "utm_term") val utmTerm: String? = null,
    @Json(name = "utm_content") val utmContent: String? = null
)
