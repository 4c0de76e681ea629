/*
 * Contract for reading and saving a single boolean onboarding flag.
 */
package my.beeline.hub.feature.messenger.ui.onboarding.data

interface MessengerOnBoardingPreferences {

    fun isEnabled(): Boolean
    fun saveEnabled(value: Boolean)
}
