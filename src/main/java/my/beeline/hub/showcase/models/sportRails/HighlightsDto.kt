package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Property highlights maps the JSON key highlightList; renaming either side breaks the mapping.
 */
data class HighlightsDto(
    @FieldAlias("highlightTitle") val highlightTitle: String?,
    @FieldAlias("detailsAction") val detailsAction: SportHighlightDetailsAction?,
    @FieldAlias("highlightList") val highlights: List<SportHighlight>?
)
