/*
 * Gson model for one melody; every field is nullable, so a missing JSON key leaves that field
 * null.
 */
package my.beeline.hub.data.hitter.models

import com.google.gson.annotations.SerializedName

data class MelodyDto(
    @SerializedName("melodyId") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("artistTitle") val artist: String?,
    @SerializedName("pictureUrl") val imageUrl: String?,
)
