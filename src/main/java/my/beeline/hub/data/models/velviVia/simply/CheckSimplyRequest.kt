/*
 * Gson request body holding a single msisdn field; @Keep preserves it.
 */
package my.beeline.hub.data.models.velviVia.simply

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckSimplyRequest(
    @SerializedName("msisdn")
    val msisdn: String
)
