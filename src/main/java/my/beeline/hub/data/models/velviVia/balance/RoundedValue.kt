/*
 * Pairs a numeric amount held as BigDecimal with its ready-formatted text, the form used for each
 * figure in BalanceResponse.
 */
package my.beeline.hub.data.models.velviVia.balance

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class RoundedValue(@SerializedName("value") val value: BigDecimal, @SerializedName("formatted") val formatted: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoundedValue) {
            return false
        }
        // BigDecimal equality counts scale, so 1.0 and 1.00 differ and make two RoundedValue
        // objects unequal even with the same formatted text.
        if (this.value != other.value) {
            return false
        }
        return this.formatted == other.formatted
    }

    override fun hashCode(): Int {
        return (this.value.hashCode() * 31) + this.formatted.hashCode()
    }

    override fun toString(): String {
        return "RoundedValue(value=" + this.value + ", formatted=" + this.formatted + ")"
    }
}
