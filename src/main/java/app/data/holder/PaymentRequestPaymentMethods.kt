package app.data.holder

import com.google.gson.annotations.SerializedName

/**
 * Способ оплаты
 */
data class PaymentRequestPaymentMethods(
    // тип всегда `CARD`
    @SerializedName("type") val type: String = "CARD",
    @SerializedName("parameters") val parameters: PaymentMethodsParameters,
    @SerializedName("tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification
)
