/*
 * Holds one street record as read from JSON, with every property a nullable string.
 * StreetDtoJsonAdapter maps each property to the snake_case key named in its Json annotation.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Timestamps and type names stay raw strings here, and no property has a default, so absent keys
 * become null.
 */
@JsonClass(generateAdapter = true)
data class StreetDto(
    @Json(name = "id")               val id:               String?,
    @Json(name = "created_at")       val createdAt:        String?,
    @Json(name = "updated_at")       val updatedAt:        String?,
    @Json(name = "street_id")        val streetId:         String?,
    @Json(name = "city_id")          val cityId:           String?,
    @Json(name = "street_kladr")     val streetKladr:      String?,
    @Json(name = "street_type_id")   val streetTypeId:     String?,
    @Json(name = "street_type_full") val streetTypeFull:   String?,
    @Json(name = "street_type_short")val streetTypeShort:  String?,
    @Json(name = "name")             val name:             String?
)
