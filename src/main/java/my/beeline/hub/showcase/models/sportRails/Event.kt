/*
 * Gson model of a sport event: raw time and link strings plus its teams.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventTime")
    val eventTime: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("teams")
    val teams: List<Team>?
)
