/*
 * Gson-mapped reply with a uri, an msisdn and an allowRegistration flag, all nullable so absent
 * keys stay null.
 */
package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckSimplyResponse(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("allowRegistration")
    val allowRegistration: Boolean?
)
