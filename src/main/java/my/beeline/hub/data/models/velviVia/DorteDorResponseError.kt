/*
 * Gson target for an error body, binding the userMessage, clientMessage and exceptionCode keys to
 * nullable fields.
 */
package my.beeline.hub.data.models.velviVia

import com.google.gson.annotations.SerializedName

data class DorteDorResponseError(
        @field:SerializedName("userMessage")
        val userMessage: String?,
        @field:SerializedName("clientMessage")
        val clientMessage: String?,
        @field:SerializedName("exceptionCode")
        val exceptionCode: String?
)
