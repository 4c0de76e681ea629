/*
 * Gson model for one playlist; every field is nullable, so absent JSON keys stay null.
 */
package my.beeline.hub.data.hitter.models

import com.google.gson.annotations.SerializedName

data class PlaylistResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("pictureUrl") val imageUrl: String?,
    @SerializedName("melodiesCount") val melodiesCount: Int?,
    @SerializedName("previewPictures") val previewPictures: List<String>?,
)
