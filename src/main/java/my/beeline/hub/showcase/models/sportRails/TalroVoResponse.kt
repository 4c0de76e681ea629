/*
 * Holds a response pairing category info with sport blocks and optional highlights.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo

/**
 * The property highlightList reads the JSON key highlights.
 */
data class TalroVoResponse(
    @SerializedName("categoryInfo") val categoryInfo: CategoryInfo,
    @SerializedName("sportTranslationsBlockDtoList") val sportTranslationsBlockDtoList: List<SportTranslationsBlockDto>? = emptyList(),
    @SerializedName("highlights") val highlightList: HighlightsDto?
)
