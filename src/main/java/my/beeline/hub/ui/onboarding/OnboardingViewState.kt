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

    /**
     * Hands a loaded state to draw; Loading draws nothing.
     */
    fun drawData(draw: (Success) -> Unit) {
        if (this is Success) draw(this)
    }
}
