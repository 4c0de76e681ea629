package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Dimensions arrive as strings under original_height and original_width, so convert before doing
 * arithmetic.
 */
data class HighlightImage(
    @FieldAlias("original_height") val height: String?,
    @FieldAlias("original_width") val width: String?,
    @FieldAlias("url_template") val urlTemplate: String?
)
