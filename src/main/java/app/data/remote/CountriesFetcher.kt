package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.Country2
import settings2.SettingsHelper

/**
 * Loads the full country list for the current phone number and subaccount.
 */
class CountriesFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface CountriesResult {
        data class Success(val countries: ArrayList<Country2>) : CountriesResult
        data object Error : CountriesResult
    }
    suspend fun fetchCountries(): CountriesResult {
        val resp = api.getRoamingCountries(
            preferences.phoneNumber,
            preferences.subAccount
        )
        if (resp is Success) {
            // Mapping to Country2 records is left to SettingsHelper; only Success responses reach
            // it.
            val res = SettingsHelper.mapToRecords(resp.value)
            return CountriesResult.Success(res)
        }
        return CountriesResult.Error
    }
}
