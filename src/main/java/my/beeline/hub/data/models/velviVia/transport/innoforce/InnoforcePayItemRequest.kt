package my.beeline.hub.data.models.velviVia.transport.innoforce

import app.annotations2.FieldAlias

/**
 * Request body for paying by a scanned code; qrCode is its only field.
 */
data class InnoforcePayItemRequest(
    @FieldAlias("qrCode")
    val qrCode: String
)
