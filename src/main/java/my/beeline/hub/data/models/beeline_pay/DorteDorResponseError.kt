/*
 * Gson-mapped error body with nullable fields; @SerializedName ties each field to its JSON key, so
 * renaming a property leaves parsing unchanged.
 */
package my.beeline.hub.data.models.beeline_pay

import com.google.gson.annotations.SerializedName

data class DorteDorResponseError(
    @field:SerializedName("userMessage") val userMessage: String?,
    @field:SerializedName("clientMessage") val clientMessage: String?,
    @field:SerializedName("exceptionCode") val exceptionCode: String?
)
