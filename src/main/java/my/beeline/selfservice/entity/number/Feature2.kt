package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * Unlike Feature, this class is not Serializable.
 */
data class Feature2(
	@b_2("id") val id: String,
	@b_2("type") val type: String
)
