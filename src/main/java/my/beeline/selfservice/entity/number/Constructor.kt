package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias
import java.io.Serializable

/**
 * Serializable, so it can pass through Java serialization; its FeatureGroup and Service entries
 * need to be serializable too.
 */
data class Constructor(
    @FieldAlias("default")
    val default: Boolean,
    @FieldAlias("featureGroups")
    val featureGroups: List<FeatureGroup>,
    @FieldAlias("id")
    val id: String,
    @FieldAlias("services")
    val services: List<Service>,
    @FieldAlias("type")
    val type: String
): Serializable
