/*
 * Gson-mapped tokenization settings: a type defaulting to PAYMENT_GATEWAY plus free-form string
 * parameters.
 */
package app.data.holder

import com.google.gson.annotations.SerializedName

data class TokenizationSpecification(
    // тип всегда PAYMENT_GATEWAY
    @SerializedName("type") val type: String = "PAYMENT_GATEWAY",
    @SerializedName("parameters") val parameters: Map<String, String>
)
