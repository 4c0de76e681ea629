/*
 * Holds one page of track search results as Gson reads it from JSON: the list of tracks plus the
 * paging counters and first/last flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class SearchedTracksResponse(
    @SerializedName("content") val content: List<TrackResponse>? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("elements") val elements: Int? = null,
    @SerializedName("first") val first: Boolean? = null,
    @SerializedName("last") val last: Boolean? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("size") val size: Int? = null
)
