/*
 * Gson-deserialized record of version strings and a state; only client is nullable.
 */
package my.beeline.hub.data.models.force_update

import com.google.gson.annotations.SerializedName

data class CheckUpdateResponse(
        val client: String?,
        val currentVersion: String,
        val recommendedVersion: String,
        val minimumVersion: String,
        @SerializedName("url") val moreDetailInfoUrl: String,
        val state: String
)
