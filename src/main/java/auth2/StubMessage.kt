/*
 * Holds an optional title and message that Gson maps from matching JSON keys.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class StubMessage(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
)
