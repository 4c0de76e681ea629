package app.data.holder

import app.annotations2.FieldAlias

/**
 * Способ оплаты
 */
data class PaymentRequestPaymentMethods(
    // тип всегда `CARD`
    @FieldAlias("type") val type: String = "CARD",
    @FieldAlias("parameters") val parameters: PaymentMethodsParameters,
    @FieldAlias("tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification
)
