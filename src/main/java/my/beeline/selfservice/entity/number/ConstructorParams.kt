/*
 * Holds a category id, Feature2 entries and service id strings, each read from the JSON key of the
 * same name.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class ConstructorParams(
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("featureList")
    val featureList: List<Feature2>,
    @SerializedName("serviceIds")
    val serviceIds: List<String>
)
