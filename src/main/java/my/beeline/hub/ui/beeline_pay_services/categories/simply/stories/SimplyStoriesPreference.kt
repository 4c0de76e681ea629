/*
 * Contract for reading and setting a one-way onboarding flag.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.stories

interface SimplyStoriesPreference {
    val isOnboarded: Boolean
    fun onboarded()
}
