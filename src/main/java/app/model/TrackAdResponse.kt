/*
 * Carries the four optional string fields of a track ad, which Gson reads from JSON keys of the
 * same names.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TrackAdResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("mp3") val mp3: String?,
    @SerializedName("banner") val banner: String?
)
