/*
 * Holds a numeric amount as a Double together with its unit string.
 */
package solsarix.details

data class Price(
    val value: Double,
    val unit: String
)
