/*
 * Searches roaming countries by a free-text query for the phone number and sub-account in
 * preferences. A Success response maps each entry, in order, into a Country2 inside a presized
 * list and returns Success. Anything else returns Error, so an empty match list still counts as
 * Success.
 */
package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.Country2

class CountryListFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface CountryListResult {
        data class Success(val countries: ArrayList<Country2>) : CountryListResult
        data object Error : CountryListResult
    }
    suspend fun fetchCountryList(query: String): CountryListResult {
        val resp = api.searchRoamingCountries(
            preferences.phoneNumber,
            preferences.subAccount,
            query
        )
        if (resp is Success) {
            val res = resp.value.mapTo(ArrayList(resp.value.size)) {
                Country2(countryCode = it.countryCode, countryName = it.countryName, products = it.productList)
            }
            return CountryListResult.Success(res)
        }
        return CountryListResult.Error
    }
}
