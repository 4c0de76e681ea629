package formatting

/**
 * Reads the account number typed on the transport payment screen (`JalvoLorViewModel.accountNumberText`)
 * as the number the payment models carry.
 */
object MoneyFormatter {
    /** The number in [text], or null when it is blank, not all digits or out of range. */
    @JvmStatic
    fun formatNumber(text: String): Long? = text.toLongOrNull()

    /** The Java binding's name for [formatNumber]. */
    @JvmStatic
    fun parseAccountNumber(text: String): Long? = formatNumber(text)
}
