/*
 * Gson maps a JSON error object onto this holder; each property stays null when its key is absent.
 */
package my.beeline.hub.data.models.beeline_pay.qr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FenvarioErrorResponse {
    @SerializedName("field")
    @Expose
    var field: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
