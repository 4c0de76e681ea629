package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName
import java.util.Locale

open class JsonResponse {

    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * Carries no alias, unlike status and message.
     */
    var error: String? = null

    companion object {
        val SUCCESS = "success"
    }

    /**
     * Returns false when status was never set, and lowercases status in place as a
     * side effect, so "SUCCESS" and "Success" both count as successful.
     */
    fun isSuccessful(): Boolean {
        status = status?.lowercase(Locale.ROOT)
        return status == SUCCESS
    }

}
