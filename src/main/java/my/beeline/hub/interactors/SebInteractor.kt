/*
 * Forwards a number check to the repository together with the stored phone number and sub-account
 * from preferences.
 */
package my.beeline.hub.interactors

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.sebdata.repository.SebRepository

class SebInteractor(private val preferences: Preferences, val sebRepository: SebRepository) {

    suspend fun checkNumber(number: String) {
        sebRepository.checkNumber(preferences.phoneNumber, preferences.subAccount, number)
    }
}
