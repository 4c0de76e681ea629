package my.beeline.selfservice.entity.number

import java.io.Serializable
import app.annotations2.b_2

/**
 * default is the only mutable field, so it can be changed after parsing.
 */
data class Feature(
	@b_2("default")
	var default: Boolean,
	@b_2("details") val details: String,
	@b_2("id") val id: String,
	@b_2("title") val title: String
) : Serializable
