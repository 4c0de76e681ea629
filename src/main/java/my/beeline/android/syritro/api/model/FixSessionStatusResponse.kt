/*
 * Wraps the status string Gson reads from the JSON "status" key; ONLINE and OFFLINE name two known
 * values.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class FixSessionStatusResponse(
    @SerializedName("status")
    val status: String
) {
    companion object {
        const val ONLINE = "ON"
        const val OFFLINE = "OFF"
    }
}
