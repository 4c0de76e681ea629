package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo

/**
 * categoryInfo is required. The translations list defaults to empty when omitted, but an explicit
 * null can still arrive, so callers must handle null. The Kotlin name highlightList is bound to
 * the "highlights" key.
 */
data class TalroVoResponse(
    @FieldAlias("categoryInfo") val categoryInfo: CategoryInfo,
    @FieldAlias("sportTranslationsBlockDtoList") val sportTranslationsBlockDtoList: List<SportTranslationsBlockDto>? = emptyList(),
    @FieldAlias("highlights") val highlightList: HighlightsDto?
)
