/*
 * Groups SuperPower items under a nullable title; description defaults to null, while the list is
 * required.
 */
package app.tariff

data class SuperPowerBlock(
    val title: String?,
    val description: String? = null,
    val superPowerList: List<SuperPower>
)
