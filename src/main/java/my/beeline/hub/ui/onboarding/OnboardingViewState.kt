package my.beeline.hub.ui.onboarding

/**
 * Loading is the initial state; Success always carries the tab list and the selected tab's
 * content.
 */
sealed class OnboardingViewState {
    object Loading : OnboardingViewState()

    data class Success(
        val tabs: List<OnboardingClientType>,
        val selectedOnboarding: Onboarding
    ) : OnboardingViewState()
}
