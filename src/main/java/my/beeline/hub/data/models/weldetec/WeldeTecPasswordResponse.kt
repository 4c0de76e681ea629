/*
 * Holds a password from the server, null when it is not set.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName

data class WeldeTecPasswordResponse(
    @SerializedName("password") val password: String? = null
)
