/*
 * Wraps one token string under the key paymentToken; PaymentBody nests it as googlePayRequest.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class GooglePayRequest(
    @SerializedName("paymentToken") val paymentToken: String,
)
