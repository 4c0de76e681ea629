/*
 * Defines the contract for a city geolocation component that renders in a slot. Its factory builds
 * a DefaultGeolocationComponent from a Decompose ComponentContext, and State holds the loading
 * flag, city data, search query and every localized text the screen shows.
 */
package geolocation

import kotlinx.collections.immutable.ImmutableList
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import geolocation.presentation.DefaultGeolocationComponent

interface CityGeolocationComponent : SlotContentRenderer {
    /**
     * Being a fun interface, a lambda taking a ComponentContext can act as the factory; it returns
     * the concrete default class, not this interface.
     */
    fun interface Factory {
        fun create(componentContext: ComponentContext): DefaultGeolocationComponent
    }

    /**
     * Only isLoading has a default, so every other field must be passed explicitly, null included.
     */
    data class State(
        val isLoading: Boolean = false,
        val cityName: String?,
        val cities: ImmutableList<String>?,
        val selectedCity: String?,
        val searchQuery: String?,
        val localizationText: GeolocationTexts
    )

    data class GeolocationTexts(
        val defaultCityName: String,
        val defaultCityCode: String,
        val defaultCityShopSlug: String,
        val selectCityTitle: String,
        val selectCitySelected: String,
        val selectCitySearchPlaceholder: String,
        val confirmCityTitleAndroid: String,
        val confirmCityChange: String,
        val confirmCityConfirm: String,
        val cityDisplayAndroid: String,
        val settingsCity: String,
        val autodetectTitle: String,
        val autodetectDescription: String,
        val cancel: String,
        val share: String
    )
}
