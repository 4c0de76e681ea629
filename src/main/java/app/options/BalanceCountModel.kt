/*
 * Pairs a translated format string with an already formatted number for display.
 */
package app.options

data class BalanceCountModel(val format: String, val value: String)
