/*
 * Pairs a client type with the title text of its tab.
 */
package ui.onboarding

class OnboardingTab(
    val clientType: String,
    val title: String,
)
