/*
 * Pairs a client type's id with the title shown on its tab.
 */
package my.beeline.hub.ui.onboarding

class OnboardingClientType(
    val id: String,
    val title: String
)
