/*
 * Asks the roaming repository for the country list of the phone number and sub-account held in
 * preferences, and wraps the reply in a CountriesResult. A Success response becomes a list of
 * Country2 records, and any other response becomes Error.
 */
package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.Country2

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
            // Only Success responses are mapped to Country2 records.
            val res = resp.value.mapTo(ArrayList(resp.value.size)) {
                Country2(countryCode = it.countryCode, countryName = it.countryName, products = it.productList)
            }
            return CountriesResult.Success(res)
        }
        return CountriesResult.Error
    }
}
