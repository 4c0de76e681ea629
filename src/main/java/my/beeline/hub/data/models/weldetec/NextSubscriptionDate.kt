/*
 * Carries a next subscription date as a Long value plus two text forms, all nullable, mapped to
 * the same JSON keys for Gson and kotlinx.serialization.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NextSubscriptionDate(
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("value") val value: Long?,
    @field:SerializedName("valueText") val valueText: String?
)
