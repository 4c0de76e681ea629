/*
 * Gson-mapped update-check reply with the client's current, recommended and minimum version
 * strings, a details link read from the "url" key, and an optional state.
 */
package my.beeline.hub.data.models.forcUpdate

import com.google.gson.annotations.SerializedName

data class CheckUpdateResponse(
    @SerializedName("client")
    val client: String?,

    @SerializedName("currentVersion")
    val currentVersion: String,

    @SerializedName("recommendedVersion")
    val recommendedVersion: String,

    @SerializedName("minimumVersion")
    val minimumVersion: String,

    @SerializedName("url")
    val moreDetailInfoUrl: String,

    @SerializedName("state")
    val state: UpdateState?
)
