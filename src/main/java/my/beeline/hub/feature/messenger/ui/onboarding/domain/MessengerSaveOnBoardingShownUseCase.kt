/*
 * Writes the onboarding flag through the preferences, storing the value exactly as passed, whether
 * true or false.
 */
package my.beeline.hub.feature.messenger.ui.onboarding.domain

import my.beeline.hub.feature.messenger.ui.onboarding.data.MessengerOnBoardingPreferences

class MessengerSaveOnBoardingShownUseCase(private val preferences: MessengerOnBoardingPreferences) {

    fun execute(enabled: Boolean) {
        preferences.saveEnabled(enabled)
    }
}
