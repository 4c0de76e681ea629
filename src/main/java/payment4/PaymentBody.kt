/*
 * Gson request body for a payment: a method name and a useBonuses flag, plus a card id, token
 * wrapper and bonus amount that may each be null.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class PaymentBody(
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("cardId") val cardId: Long?,
    @SerializedName("useBonuses") val useBonuses: Boolean,
    @SerializedName("googlePayRequest") val googlePayRequest: GooglePayRequest?,
    @SerializedName("bonusAmount") val bonusAmount: Double?,
)
