/*
 * A named, typed list of Feature entries; Feature is Serializable too, so the whole group
 * serializes.
 */
package my.beeline.selfservice.entity.number

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FeatureGroup(
	@SerializedName("features") val features: List<Feature>,
	@SerializedName("name") val name: String,
	@SerializedName("type") val type: String
) : Serializable
