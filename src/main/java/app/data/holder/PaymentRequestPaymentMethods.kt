package app.data.holder

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Способ оплаты
 */
data class PaymentRequestPaymentMethods(
    // тип всегда `CARD`
    @FieldAlias("type") val type: String = "CARD",
    @FieldAlias("parameters") val parameters: PaymentMethodsParameters,
    @FieldAlias("tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification
)
