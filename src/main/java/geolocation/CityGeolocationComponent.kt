package geolocation

import Og.b_2
import app.ui.contract.SlotContentRenderer
import k6.c_2
import geolocation.presentation.DefaultGeolocationComponent

interface CityGeolocationComponent : SlotContentRenderer {
    /**
     * Single-method interface so factories can be passed as lambdas.
     */
    fun interface Factory {
        fun create(componentContext: c_2): DefaultGeolocationComponent
    }

    /**
     * Only isLoading has a default; every nullable field must still be passed explicitly.
     */
    data class State(
        val isLoading: Boolean = false,
        val cityName: String?,
        val cities: b_2<String>?,
        val selectedCity: String?,
        val searchQuery: String?,
        val localizationText: GeolocationTexts
    )

    /**
     * Localized strings plus the default city's name, code and shop slug, used when no city is
     * selected or detected.
     */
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
