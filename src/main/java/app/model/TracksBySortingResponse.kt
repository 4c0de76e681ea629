package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Same paging fields as the other track list responses; each is nullable, so a partial response
 * still builds.
 */
data class TracksBySortingResponse(
    @FieldAlias("content") val content: List<TrackResponse>? = null,
    @FieldAlias("count") val count: Int? = null,
    @FieldAlias("elements") val elements: Int? = null,
    @FieldAlias("first") val first: Boolean? = null,
    @FieldAlias("last") val last: Boolean? = null,
    @FieldAlias("page") val page: Int? = null,
    @FieldAlias("pages") val pages: Int? = null,
    @FieldAlias("size") val size: Int? = null
)
