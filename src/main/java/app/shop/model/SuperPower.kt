/*
 * Pairs a required display name with a required icon URL string.
 */
package app.shop.model

data class SuperPower(
    val name: String,
    val iconUrl: String,
)
