/*
 * One entry from highlightList: its name, uri and a list of HighlightImage entries.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class SportHighlight(
    @SerializedName("images") val images: List<HighlightImage>?,
    @SerializedName("name") val name: String?,
    @SerializedName("uri") val uri: String?
)
