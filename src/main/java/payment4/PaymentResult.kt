/*
 * Gson result of a payment call: status and requiredOtp flags, plus an optional URL with its
 * redirect method and string-to-string parameters.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class PaymentResult(
    @SerializedName("status") var status: Boolean,
    @SerializedName("url") var url: String?,
    @SerializedName("redirectParams") var redirectParams: Map<String, String>?,
    @SerializedName("redirectMethod") var redirectMethod: String?,
    @SerializedName("requiredOtp") var requiredOtp: Boolean,
)
