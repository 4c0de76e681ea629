/*
 * Gson model that maps a JSON "content" array to a list of melodies.
 */
package my.beeline.hub.data.hitter.models

import com.google.gson.annotations.SerializedName

data class MelodiesResponse(
    @SerializedName("content") val melodies: List<MelodyDto>,
)
