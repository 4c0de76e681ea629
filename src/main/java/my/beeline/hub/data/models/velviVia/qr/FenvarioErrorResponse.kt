package my.beeline.hub.data.models.velviVia.qr

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields stay null when the error body omits them.
 */
class FenvarioErrorResponse {
    @FieldAlias("field")
    var field: String? = null

    @FieldAlias("message")
    var message: String? = null
}
