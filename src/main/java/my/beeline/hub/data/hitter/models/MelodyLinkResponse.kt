/*
 * Gson model holding one nullable "link" string from a JSON object.
 */
package my.beeline.hub.data.hitter.models

import com.google.gson.annotations.SerializedName

data class MelodyLinkResponse(
    @SerializedName("link") val link: String?,
)
