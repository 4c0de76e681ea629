/*
 * Gson-mapped allowed payment method, with type defaulting to CARD, listed in the ready-to-pay
 * request.
 */
package app.data.holder

import com.google.gson.annotations.SerializedName

data class ReadyRequestAllowedPaymentMethods(
    // тип
    @SerializedName("type") val type: String = "CARD",
    @SerializedName("parameters") val parameters: PaymentMethodsParameters
)
