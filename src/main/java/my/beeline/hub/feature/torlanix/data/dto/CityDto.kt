/*
 * Moshi model of a city record in which every field is a nullable string mapped from a snake_case
 * key, so a missing or JSON-null key leaves that property null instead of failing. generateAdapter
 * = true makes Moshi use CityDtoJsonAdapter.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class CityDto(
    @Json(name = "id") val id: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "city_id") val cityId: String?,
    @Json(name = "city_kladr") val cityKladr: String?,
    @Json(name = "city_type") val cityType: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "location_id") val locationId: String?,
    @Json(name = "market_code") val marketCode: String?,
    @Json(name = "invisible") val invisible: String?
)
