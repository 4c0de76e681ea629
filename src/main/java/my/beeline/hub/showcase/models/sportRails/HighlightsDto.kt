/*
 * Highlights rail payload: a title, a details action and the SportHighlight entries read from the
 * highlightList key.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class HighlightsDto(
    @SerializedName("highlightTitle") val highlightTitle: String?,
    @SerializedName("detailsAction") val detailsAction: SportHighlightDetailsAction?,
    @SerializedName("highlightList") val highlights: List<SportHighlight>?
)
