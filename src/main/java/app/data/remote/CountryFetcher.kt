/*
 * Fetches one roaming country by code for the phone number and sub-account in preferences, and
 * wraps it in a CountryResult. A Success response is copied field by field into a Country2, and
 * every other response yields Error.
 */
package app.data.remote

import app.money.Success
import app.roaming.B2BRoamingRepository
import my.beeline.hub.data.preferences.Preferences
import roaming.Country2
class CountryFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface CountryResult {
        data class Success(val countryData: Country2) : CountryResult
        data object Error : CountryResult
    }
    suspend fun fetchCountry(countryCode: String): CountryResult {
        val resp = api.getRoamingCountry(
            preferences.phoneNumber,
            preferences.subAccount,
            countryCode
        )
        if (resp is Success) {
            return with (resp.value) {
                // Inside with, the countryCode parameter shadows the response field of the same
                // name, so this.countryCode is needed to read the field.
                val data = Country2(
                    countryName = countryName,
                    countryCode = this.countryCode,
                    products = productList
                )
                CountryResult.Success(data)
            }
        }
        return CountryResult.Error
    }
}
