/*
 * Card networks and authentication methods for a Google Pay payment method, written by Gson under
 * the SerializedName keys. Two instances are equal when both lists hold equal elements in the same
 * order.
 */
package app.data.holder

import com.google.gson.annotations.SerializedName

class PaymentMethodsParameters(
    @field:SerializedName("allowedCardNetworks") private val allowedCardNetworks: List<String>,
    @field:SerializedName("allowedAuthMethods") private val allowedAuthMethods: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsParameters) return false

        if (allowedCardNetworks != other.allowedCardNetworks) return false
        if (allowedAuthMethods != other.allowedAuthMethods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = allowedCardNetworks.hashCode()
        result = 31 * result + allowedAuthMethods.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethodsParameters(allowedCardNetworks=$allowedCardNetworks, allowedAuthMethods=$allowedAuthMethods)"
    }
}
