package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are optional and default to null, so a track with only some keys sent still builds.
 * Several values (added, deleted, disabled) are Long rather than Boolean, and liked and disliked
 * are separate flags, both nullable, so code must handle either being absent.
 */
data class TrackResponse(
    @FieldAlias("added") val added: Long? = null,
    @FieldAlias("artist") val artist: String? = null,
    @FieldAlias("color") val color: String? = null,
    @FieldAlias("composers") val composers: List<String>? = null,
    @FieldAlias("cover") val cover: String? = null,
    @FieldAlias("deleted") val deleted: Long? = null,
    @FieldAlias("description") val description: String? = null,
    @FieldAlias("duration") val duration: Long? = null,
    @FieldAlias("id") val id: String? = null,
    @FieldAlias("isrc") val isrc: String? = null,
    @FieldAlias("label") val label: String? = null,
    @FieldAlias("liked") val liked: Boolean? = null,
    @FieldAlias("disliked") val disliked: Boolean? = null,
    @FieldAlias("lyricists") val lyricists: List<String>? = null,
    @FieldAlias("premium") val premium: Boolean? = null,
    @FieldAlias("publisher") val publisher: String? = null,
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("weight") val weight: Int? = null,
    @FieldAlias("disabled") val disabled: Long? =null
)
