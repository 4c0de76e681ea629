package app.data.holder

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The parameters map is sent as is, with no keys checked here.
 */
data class TokenizationSpecification(
    // тип всегда PAYMENT_GATEWAY
    @FieldAlias("type") val type: String = "PAYMENT_GATEWAY",
    @FieldAlias("parameters") val parameters: Map<String, String>
)
