package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Name and url are both nullable, so check url before navigating.
 */
data class SportHighlightDetailsAction(
    @FieldAlias("name") val name: String?,
    @FieldAlias("url") val url: String?
)
