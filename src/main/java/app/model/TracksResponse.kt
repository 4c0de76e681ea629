/*
 * Holds one page of a plain track listing read from JSON, with the track list plus the page
 * counters and first/last flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must null-check content before
 * iterating it.
 */
data class TracksResponse(
    @SerializedName("content") val content: List<TrackResponse>? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("elements") val elements: Int? = null,
    @SerializedName("first") val first: Boolean? = null,
    @SerializedName("last") val last: Boolean? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pages") val pages: Int? = null,
    @SerializedName("size") val size: Int? = null
)
