package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Name and logo URL may each be absent; callers must handle null.
 */
data class Team(
    @field:FieldAlias("teamName") val teamName: String?,
    @field:FieldAlias("teamLogoUrl") val teamLogoUrl: String?,
)
