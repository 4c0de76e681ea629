/*
 * Immutable pair of a name and an icon URL, both required.
 */
package app.tariff

data class SuperPower(
    val name: String,
    val iconUrl: String
)
