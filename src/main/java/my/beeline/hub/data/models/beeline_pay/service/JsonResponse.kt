package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

open class JsonResponse {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
    var error: String? = null

    companion object {
        val SUCCESS = "success"
    }

    /**
     * Returns false if status is null, and lowercases status in place as a side effect; the Locale.ROOT
     * choice keeps the compare stable across device locales.
     */
    fun isSuccessful(): Boolean {
        status = status?.lowercase(Locale.ROOT)
        return status == SUCCESS
    }
}
