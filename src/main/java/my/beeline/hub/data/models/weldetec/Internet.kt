/*
 * Holds one internet allowance entry: a title, an unlimited flag, initial and current UnitValue
 * amounts and a list of Balance items, all nullable, with field-level SerializedName keys for Gson
 * and Serializable for kotlinx.serialization.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Internet(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("isUnlimited") val isUnlimited: Boolean?,
    @field:SerializedName("initialValue") val initialValue: UnitValue?,
    @field:SerializedName("currentValue") val currentValue: UnitValue?,
    @field:SerializedName("balances") val balances: List<Balance>?
)
