/*
 * Request body sending type and message; Gson annotations fix both key names.
 */
package timeslot

import com.google.gson.annotations.SerializedName

data class SyriTroCaseCreationBody(
    @SerializedName("type") val type: String?,
    @SerializedName("message") val message: String?,
)
