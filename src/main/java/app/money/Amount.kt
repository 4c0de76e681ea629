/*
 * Holds a formatted money amount as separate whole-part and fraction strings.
 */
package app.money

data class Amount (
        val value: String,
        val fraction: String
)
