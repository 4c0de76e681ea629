/*
 * Name and URL of the details action attached to a highlights rail.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class SportHighlightDetailsAction(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?
)
