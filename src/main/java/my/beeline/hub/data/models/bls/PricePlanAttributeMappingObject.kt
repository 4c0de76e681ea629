/*
 * Moshi-parsed price plan mapping whose features list is required and non-null.
 */
package my.beeline.hub.data.models.bls

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricePlanAttributeMappingObject(
    val productId: String?,
    val details: String?,
    val features: List<FeatureValue>,
    val default: Boolean,
    val discount: String?,
    val serviceIds: List<String>?
) {
    /**
     * Maps type to id, with a null on either side becoming an empty string; a repeated type keeps
     * its last id, so (speed,10),(speed,20) gives speed=20.
     */
    fun getAttrsAsMap(): Map<String, String> = features.map {
        (it.type ?: "") to (it.id ?: "")
    }.toMap()
}
