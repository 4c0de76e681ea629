/*
 * Describes one feature listed in a FeatureGroup, as read from JSON.
 */
package my.beeline.selfservice.entity.number

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only default is mutable after parsing.
 */
data class Feature(
	@SerializedName("default")
	var default: Boolean,
	@SerializedName("details") val details: String,
	@SerializedName("id") val id: String,
	@SerializedName("title") val title: String
) : Serializable
