/*
 * Holds one super power's display name and its icon URL.
 */
package my.beeline.hub.domain.tariff

data class SuperPower(
    val name: String,
    val iconUrl: String
)
