/*
 * Pairs a formatted account string with the raw account, which may be null.
 */
package app.bonus

data class HeaderAccountInfo(val accountFormatted: String, val account: String?)
