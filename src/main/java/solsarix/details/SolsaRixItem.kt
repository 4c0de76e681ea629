/*
 * Describes one plan item by description, numeric value, text, type and unit, with hashCode and
 * toString written out by hand.
 */
package solsarix.details

data class SolsaRixItem(
    val description: String,
    val value: Double,
    val text: String,
    val type: String,
    val unit: String
) {
    // The value is hashed last, after the string fields
    override fun hashCode(): Int =
        (((description.hashCode() * 31 + text.hashCode()) * 31 + type.hashCode()) * 31 + unit.hashCode()) * 31 +
            value.hashCode()

    /**
     * Prints as Item and lists value after the four strings.
     */
    override fun toString(): String =
        "Item(description=$description, text=$text, type=$type, unit=$unit, value=$value)"
}
