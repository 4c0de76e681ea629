/*
 * Groups features under a type and a name; the features list itself may be null.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureGroup(
    val type: String?,
    val name: String?,
    val features: List<Feature>?
)
