package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable, so a payload missing either key still maps to a State.
 */
data class State(
    @field:FieldAlias("state") val state: String?,
    @field:FieldAlias("reason") val reason: String?
)
