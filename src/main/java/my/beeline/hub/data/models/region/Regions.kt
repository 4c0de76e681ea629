package my.beeline.hub.data.models.region

import app.annotations2.b_2

/**
 * Every field is nullable, so a region missing coordinates or code still deserializes; callers
 * must null-check before use.
 */
data class Regions(
	@field:b_2("name")
	val name: String?,
	@field:b_2("code")
	val code: String?,
	@field:b_2("geoTag")
	val geoTag: String?,
	@field:b_2("latitude")
	val latitude: Double?,
	@field:b_2("longitude")
	val longitude: Double?,
)
