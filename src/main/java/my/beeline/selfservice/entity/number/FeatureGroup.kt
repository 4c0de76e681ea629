package my.beeline.selfservice.entity.number

import java.io.Serializable
import app.annotations2.b_2

/**
 * Serializable as long as every Feature in features is Serializable.
 */
data class FeatureGroup(
	@b_2("features") val features: List<Feature>,
	@b_2("name") val name: String,
	@b_2("type") val type: String
) : Serializable
