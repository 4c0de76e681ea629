package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Images is a list of variants; any may be absent.
 */
data class SportHighlight(
    @FieldAlias("images") val images: List<HighlightImage>?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("uri") val uri: String?
)
