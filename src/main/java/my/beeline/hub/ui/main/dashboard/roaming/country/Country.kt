/*
 * Holds one selectable country: a numeric id and its display name.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

data class Country(
    val id: Int,
    val name: String
)
