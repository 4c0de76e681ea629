package chooseCity

import Og.b_2

/**
 * Inputs for the city chooser; cities may be null.
 */
data class ChooseCityParams(
    val searchQuery: String,
    val onSearchChange: (String) -> Unit,
    val selectedCity: String?,
    val cities: b_2<String>?,
    val onCitySelect: (String) -> Unit,
    val onBack: () -> Unit,
)
