package app.data.holder

import app.annotations2.FieldAlias

/**
 * Same shape as the payment method, but with no tokenization specification.
 */
data class ReadyRequestAllowedPaymentMethods(
    // тип
    @FieldAlias("type") val type: String = "CARD",
    @FieldAlias("parameters") val parameters: PaymentMethodsParameters
)
