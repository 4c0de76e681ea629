package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * No defaults here, so each of the four values must be passed when the object is built, even as
 * null.
 */
data class TrackAdResponse(
    @FieldAlias("title") val title: String?,
    @FieldAlias("description") val description: String?,
    @FieldAlias("mp3") val mp3: String?,
    @FieldAlias("banner") val banner: String?
)
