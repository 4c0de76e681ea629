/*
 * Holds one saved card as Gson reads or writes it, each property bound to the JSON key in its
 * annotation; as a data class it compares and copies by all nine properties.
 */
package payment4

import com.google.gson.annotations.SerializedName

/**
 * Only availablePaymentMethod is declared nullable, and the expiry month and year are strings
 * rather than numbers.
 */
data class Card2(
    @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String,
    @SerializedName("defaultCard") var defaultCard: Boolean,
    @SerializedName("panMasked") var panMasked: String,
    @SerializedName("expMonth") var expMonth: String,
    @SerializedName("expYear") var expYear: String,
    @SerializedName("created") var created: String,
    @SerializedName("autopaymentEnabled") var autopaymentEnabled: Boolean,
    @SerializedName("availablePaymentMethod") var availablePaymentMethod: Boolean?,
) {
    // Printed under the name "Card" rather than the class name.
    override fun toString(): String =
        "Card(id=$id, name=$name, defaultCard=$defaultCard, panMasked=$panMasked, expMonth=$expMonth, " +
            "expYear=$expYear, created=$created, autopaymentEnabled=$autopaymentEnabled, " +
            "availablePaymentMethod=$availablePaymentMethod)"
}
