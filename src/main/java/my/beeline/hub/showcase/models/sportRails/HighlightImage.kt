/*
 * Gson maps the snake_case original_* JSON keys onto height and width, which stay strings.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class HighlightImage(
    @SerializedName("original_height") val height: String?,
    @SerializedName("original_width") val width: String?,
    @SerializedName("url_template") val urlTemplate: String?
)
