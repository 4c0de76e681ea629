/*
 * Gson response model for the msisdn check. Every field is nullable, so a key missing from the
 * JSON leaves that property null.
 */
package my.beeline.hub.data.models.beeline_pay.simply

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckSimplyResponse(
    @SerializedName("uri") val uri: String?,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("allowRegistration") val allowRegistration: Boolean?
)
