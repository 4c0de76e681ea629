package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so isUnlimited, both values and balances may each be null
 * independently.
 */
@Serializable
data class Internet(
    @field:FieldAlias("title") val title: String?,
    @field:FieldAlias("isUnlimited") val isUnlimited: Boolean?,
    @field:FieldAlias("initialValue") val initialValue: UnitValue?,
    @field:FieldAlias("currentValue") val currentValue: UnitValue?,
    @field:FieldAlias("balances") val balances: List<Balance>?
)
