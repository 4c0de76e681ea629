/*
 * Screen state: an initial placeholder until loading finishes, then the tab list plus the selected
 * onboarding.
 */
package ui.onboarding

import model.SelectedOnboarding

sealed class OnboardingState {
    object OnboardingInitialState : OnboardingState()

    data class Success(
        val tabs: List<OnboardingTab>,
        val selectedOnboarding: SelectedOnboarding,
    ) : OnboardingState()
}
