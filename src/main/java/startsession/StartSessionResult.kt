package startsession

/**
 * The first screen the splash picks from stored preferences alone (SplashViewModel.navigateByAuthState):
 * language choice, onboarding, login, PIN entry or the showcase.
 */
sealed interface StartSessionResult

data object LanguageRequired : StartSessionResult

data object OnboardingRequired : StartSessionResult

data object LoginRequired : StartSessionResult

data object PinRequired : StartSessionResult

data object ShowcaseReady : StartSessionResult
