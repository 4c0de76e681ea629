/*
 * A page of playlist tracks parsed by Gson from JSON, with the page's track list next to its
 * paging values. Each property is bound to its JSON key by SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the payload leaves that
 * value null.
 */
data class PlaylistTracksResponse (

    @SerializedName("content")
    val content: List<TrackResponse>? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("elements")
    val elements: Int? = null,
    @SerializedName("first")
    val `first`: Boolean? = null,
    @SerializedName("last")
    val last: Boolean? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pages")
    val pages: Int? = null,
    @SerializedName("size")
    val size: Int? = null,

)
