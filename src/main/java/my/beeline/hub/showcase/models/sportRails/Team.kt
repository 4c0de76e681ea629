/*
 * Gson-mapped team name and logo URL, each null if absent.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class Team(
    @field:SerializedName("teamName") val teamName: String?,
    @field:SerializedName("teamLogoUrl") val teamLogoUrl: String?,
)
