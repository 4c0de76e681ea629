/*
 * A type and id pair; PricePlanAttributeMappingObject turns lists of these into a map.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureValue(
    val type: String?,
    val id: String?
)
