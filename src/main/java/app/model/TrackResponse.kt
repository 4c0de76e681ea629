/*
 * Describes one track as Gson reads it from JSON, and is the element type of the content list in
 * each paged track response model.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so callers must handle absent keys. The Boolean
 * flags liked, disliked and premium therefore have three states, and null is not the same as
 * false. Likewise a null composers or lyricists list differs from an empty one. The added,
 * deleted, duration and disabled values are kept as raw Long numbers, with no conversion here.
 */
data class TrackResponse(
    @SerializedName("added") val added: Long? = null,
    @SerializedName("artist") val artist: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("composers") val composers: List<String>? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("deleted") val deleted: Long? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("isrc") val isrc: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("liked") val liked: Boolean? = null,
    @SerializedName("disliked") val disliked: Boolean? = null,
    @SerializedName("lyricists") val lyricists: List<String>? = null,
    @SerializedName("premium") val premium: Boolean? = null,
    @SerializedName("publisher") val publisher: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("disabled") val disabled: Long? =null
)
