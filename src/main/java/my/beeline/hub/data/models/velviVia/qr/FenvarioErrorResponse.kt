/*
 * Gson-mapped error entry that pairs a field name with its message.
 */
package my.beeline.hub.data.models.velviVia.qr

import com.google.gson.annotations.SerializedName

class FenvarioErrorResponse {
    @SerializedName("field")
    var field: String? = null

    @SerializedName("message")
    var message: String? = null
}
