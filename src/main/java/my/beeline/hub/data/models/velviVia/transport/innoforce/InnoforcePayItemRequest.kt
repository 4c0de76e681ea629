package my.beeline.hub.data.models.velviVia.transport.innoforce

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for paying by a scanned code; qrCode is its only field.
 */
data class InnoforcePayItemRequest(
    @FieldAlias("qrCode")
    val qrCode: String
)
