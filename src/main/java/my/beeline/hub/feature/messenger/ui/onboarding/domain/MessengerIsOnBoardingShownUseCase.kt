/*
 * Reads the stored onboarding flag, which stays false until something saves it through the
 * preferences.
 */
package my.beeline.hub.feature.messenger.ui.onboarding.domain

import my.beeline.hub.feature.messenger.ui.onboarding.data.MessengerOnBoardingPreferences

class MessengerIsOnBoardingShownUseCase(private val preferences: MessengerOnBoardingPreferences) {

    fun execute() = preferences.isEnabled()
}
