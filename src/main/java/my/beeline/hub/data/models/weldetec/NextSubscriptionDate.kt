package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * value and valueText are separate nullable fields; neither is derived from the other here.
 */
@Serializable
data class NextSubscriptionDate(
    @field:FieldAlias("text") val text: String?,
    @field:FieldAlias("value") val value: Long?,
    @field:FieldAlias("valueText") val valueText: String?
)
