/*
 * Holds one house record as read from JSON. Every property is a nullable string except mpkp, which
 * can carry any JSON value. HouseDtoJsonAdapter maps each property to the snake_case key named in
 * its Json annotation.
 */
package my.beeline.hub.feature.torlanix.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so a key missing from the input leaves that property null instead of
 * failing the parse.
 */
@JsonClass(generateAdapter = true)
data class HouseDto(
    @Json(name = "house_id")            val houseId:          String?,
    @Json(name = "street_id")           val streetId:         String?,
    @Json(name = "city_id")             val cityId:           String?,
    @Json(name = "house_kladr")         val houseKladr:       String?,
    @Json(name = "house")               val house:            String?,
    @Json(name = "building")            val building:         String?,
    @Json(name = "avail_status")        val availStatus:      String?,
    @Json(name = "ip_tv_is_available")  val ipTvIsAvailable:  String?,
    @Json(name = "ksk_id")             val kskId:            String?,
    @Json(name = "mpkp")               val mpkp:             Any?,
    @Json(name = "sector_id")          val sectorId:         String?,
    @Json(name = "subsector_id")       val subsectorId:      String?,
    @Json(name = "technology")         val technology:       String?
)
