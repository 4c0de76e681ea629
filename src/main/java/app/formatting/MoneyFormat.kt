package app.formatting

import my.beeline.hub.utils.formatAmount

/**
 * An amount in tenge as shown on the balance screen: grouped by spaces with two decimals and the
 * currency sign, e.g. 1234.5 gives "1 234.50 ₸".
 */
fun formatMoney(amount: Double): String = "${amount.formatAmount()} \u20b8"
