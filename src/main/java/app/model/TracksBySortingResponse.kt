/*
 * Holds one page of tracks returned for a sorting query, read by Gson from JSON along with the
 * paging counters and first/last flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Its fields match the other paged track responses key for key, and each one stays null when its
 * JSON key is absent.
 */
data class TracksBySortingResponse(
    @SerializedName("content") val content: List<TrackResponse>? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("elements") val elements: Int? = null,
    @SerializedName("first") val first: Boolean? = null,
    @SerializedName("last") val last: Boolean? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("size") val size: Int? = null
)
