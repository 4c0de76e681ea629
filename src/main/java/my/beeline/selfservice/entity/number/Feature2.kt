/*
 * Pairs a feature id with its type string, both read from JSON.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class Feature2(
	@SerializedName("id") val id: String,
	@SerializedName("type") val type: String
)
