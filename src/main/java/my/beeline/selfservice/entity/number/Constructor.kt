/*
 * Holds feature groups and services under an id and type, with a default flag; being Serializable,
 * its list elements must be serializable too.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Constructor(
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("featureGroups")
    val featureGroups: List<FeatureGroup>,
    @SerializedName("id")
    val id: String,
    @SerializedName("services")
    val services: List<Service>,
    @SerializedName("type")
    val type: String
): Serializable
