/*
 * Carries a balance as display strings, plus a flag for negative amounts.
 */
package app.dashboard

data class Balance(
    val value: String,
    val subValue: String,
    val currency: String,
    val isNegative: Boolean
)
