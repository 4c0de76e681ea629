/*
 * Holds a balance as display strings plus a negative-amount flag.
 */
package my.beeline.hub.ui.dashboard.domain

data class Balance(
    val value: String,
    val subValue: String,
    val currency: String,
    val isNegative: Boolean
)
