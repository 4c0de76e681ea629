package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every property is a mutable var, so equals and hashCode follow later edits; avoid mutating an
 * instance while it is a key in a set or map. The expiry month and year are strings.
 */
data class Card2(
    @FieldAlias("id") var id: Long,
    @FieldAlias("name") var name: String,
    @FieldAlias("defaultCard") var defaultCard: Boolean,
    @FieldAlias("panMasked") var panMasked: String,
    @FieldAlias("expMonth") var expMonth: String,
    @FieldAlias("expYear") var expYear: String,
    @FieldAlias("created") var created: String,
    @FieldAlias("autopaymentEnabled") var autopaymentEnabled: Boolean,
    @FieldAlias("availablePaymentMethod") var availablePaymentMethod: Boolean?,
) {
    // Printed under the name "Card" rather than the class name.
    override fun toString(): String =
        "Card(id=$id, name=$name, defaultCard=$defaultCard, panMasked=$panMasked, expMonth=$expMonth, " +
            "expYear=$expYear, created=$created, autopaymentEnabled=$autopaymentEnabled, " +
            "availablePaymentMethod=$availablePaymentMethod)"
}
