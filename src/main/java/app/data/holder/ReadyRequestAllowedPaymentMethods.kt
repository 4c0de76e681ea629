package app.data.holder

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Same shape as the payment method, but with no tokenization specification.
 */
data class ReadyRequestAllowedPaymentMethods(
    // тип
    @FieldAlias("type") val type: String = "CARD",
    @FieldAlias("parameters") val parameters: PaymentMethodsParameters
)
