/*
 * Builds the picker's row lists from the repository's two country lists and publishes them through
 * displayLiveData. Both lists are read once, at construction, and the default list is posted right
 * away. After that, each searchCountry call posts either the default list or a filtered one.
 * Because postValue is used, lists arrive on the main thread, and quick successive posts may merge
 * into the last one.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryLabelViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryNotFoundViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryViewHolder

class SelectCountryViewModel(
    countryRepository: CountryRepository,
    localizationManager: LocalizationManager
) : BaseViewModel() {
    /**
     * Labels and the not-found row are created once and reused in every posted list.
     */
    private val popularLabel = CountryLabelViewHolder.CountryLabelModel(
        localizationManager.getString("popular_destinations")
    )
    private val allCountriesLabel = CountryLabelViewHolder.CountryLabelModel(
        localizationManager.getString("all_countries")
    )
    private val notFoundModel = CountryNotFoundViewHolder.CountryNotFoundModel()

    private var allCountries = emptyList<Country>()
    private var popularCountries = emptyList<Country>()

    private val mutableDisplayLiveData = MutableLiveData<List<DisplayItem>>()
    val displayLiveData: LiveData<List<DisplayItem>> = mutableDisplayLiveData

    init {
        allCountries = countryRepository.allCountries
        popularCountries = countryRepository.popularCountries

        postDisplayItems()
    }

    /**
     * Default order: popular label, popular countries, all-countries label, all countries.
     */
    private fun postDisplayItems() {
        mutableDisplayLiveData.postValue(
            mutableListOf<DisplayItem>().apply {
                add(popularLabel)
                addAll(popularCountries.mapToCountryDisplayModel())
                add(allCountriesLabel)
                addAll(allCountries.mapToCountryDisplayModel())
            }
        )
    }

    fun searchCountry(text: CharSequence) {
        if (text.isBlank()) {
            postDisplayItems()
            return
        }

        // Only allCountries is searched, by case-insensitive prefix. For example, "ал" keeps just
        // "Алжир", posted as the all-countries label plus that row. A name found only in the
        // popular list, such as "Абхазия", never matches.
        val filteredCountries = allCountries.filter { country ->
            country.name.startsWith(text, ignoreCase = true)
        }

        mutableDisplayLiveData.postValue(
            mutableListOf<DisplayItem>().apply {
                if (filteredCountries.isEmpty()) {
                    // Leaving the apply block early keeps the not-found row as the only item,
                    // which the fragment reads as the error state.
                    add(notFoundModel)
                    return@apply
                }

                add(allCountriesLabel)
                addAll(filteredCountries.mapToCountryDisplayModel())
            }
        )
    }
}

/**
 * Turns each Country into a country row model with the same id and name. Both the default and the
 * filtered lists use it.
 */
fun List<Country>.mapToCountryDisplayModel(): MutableList<DisplayItem> = map { country ->
    CountryViewHolder.SelectCountryModel(
        id = country.id,
        name = country.name
    )
} as MutableList<DisplayItem>
