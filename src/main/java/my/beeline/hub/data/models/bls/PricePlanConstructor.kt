/*
 * Moshi-adapted description of one constructor: its feature groups, mapping items and services,
 * plus string keys for constructor, category and feature parameters.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricePlanConstructor(
    val id: String?,
    val featureGroups: List<FeatureGroup>?,
    val items: List<PricePlanAttributeMappingObject>?,
    val services: List<Feature>?,
) {
    companion object {
        const val PARAM_CONSTRUCTOR_ID = "constructor_id"
        const val PARAM_CATEGORY_ID = "categoryId"
        const val PARAM_FEATURE_ID = "featureId"
    }
}
