/*
 * Holds the picker's inputs and callbacks; a null selectedCity or a null cities list renders as
 * empty.
 */
package chooseCity

import kotlinx.collections.immutable.ImmutableList

data class ChooseCityParams(
    val searchQuery: String,
    val onSearchChange: (String) -> Unit,
    val selectedCity: String?,
    val cities: ImmutableList<String>?,
    val onCitySelect: (String) -> Unit,
    val onBack: () -> Unit,
)
