package my.beeline.hub.data.models.velviVia

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so an error body lacking any alias still deserializes.
 */
data class DorteDorResponseError(
        @field:FieldAlias("userMessage")
        val userMessage: String?,
        @field:FieldAlias("clientMessage")
        val clientMessage: String?,
        @field:FieldAlias("exceptionCode")
        val exceptionCode: String?
)
