/*
 * Region record mapped from JSON by Gson, with name, code, geo tag and coordinates; every field is
 * nullable, so absent keys stay null.
 */
package my.beeline.hub.data.models.region

import com.google.gson.annotations.SerializedName

data class Regions(
	@field:SerializedName("name")
	val name: String?,
	@field:SerializedName("code")
	val code: String?,
	@field:SerializedName("geoTag")
	val geoTag: String?,
	@field:SerializedName("latitude")
	val latitude: Double?,
	@field:SerializedName("longitude")
	val longitude: Double?,
)
