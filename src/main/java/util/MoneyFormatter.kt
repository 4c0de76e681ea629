package util

/**
 * Reads money amounts that arrive as text (deep-link query values).
 */
object MoneyFormatter {

    /**
     * The whole-unit amount of [amount], or null when it is not a whole number
     * (for example "abc" or an empty value). Surrounding blanks are ignored.
     */
    @JvmStatic
    fun parseIntAmount(amount: String): Int? = amount.trim().toIntOrNull()

    /** The amount of [amount] as a number, or null when it is not one. */
    @JvmStatic
    fun parseAmount(amount: String): Double? = amount.toDoubleOrNull()
}
