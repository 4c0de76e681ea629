/*
 * Value type for one contact phone number with its normalized form, labels and primary flag.
 */
package app.profile.contacts

internal data class PhoneEntry(
    val number: String,
    val isPrimary: Boolean,
    val normalizedNumber: String,
    val label: String,
    val customLabel: String
) {
    /**
     * Folds all five properties with multiplier 31, matching the data-class equals over the same
     * properties; isPrimary contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + normalizedNumber.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + customLabel.hashCode()
        return 31 * result + if (isPrimary) 1 else 0
    }

    /**
     * Prints under the name Phone rather than the class name, with isPrimary last.
     */
    override fun toString(): String =
        "Phone(number=$number, normalizedNumber=$normalizedNumber, label=$label, customLabel=$customLabel, isPrimary=$isPrimary)"
}
