package my.beeline.hub.data.models.velviVia.qr

import app.annotations2.FieldAlias

/**
 * Both fields stay null when the error body omits them.
 */
class FenvarioErrorResponse {
    @FieldAlias("field")
    var field: String? = null

    @FieldAlias("message")
    var message: String? = null
}
