/*
 * Decides where the app goes at launch. A launch check either stops startup with an error state or
 * the update screen, or lets it continue to routing by stored preferences. Results reach the host
 * only through two constructor callbacks: stateListener for screen states and onNavigate for
 * navigation actions. The check must return true before routing runs, and the splash flow
 * extension keeps that order.
 */
package my.beeline.hub.feature.splash.impl

import app.analytics8.ErrorEvent
import my.beeline.hub.R
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.root.impl.RootOutputHandler
import navigation2.LinkTarget
import navigation2.NavigationAction
import startsession.LanguageRequired
import startsession.LoginRequired
import startsession.OnboardingRequired
import startsession.PinRequired
import startsession.ShowcaseReady
import startsession.SplashDependencies
import startsession.StartSessionUseCase
import startsession.StartSessionResult
import app.viewmodel2.ScopedViewModel

/**
 * Holds the injected dependencies, the two output callbacks and the link the app was opened with;
 * the splash flow extension reads these to choose a path.
 */
class SplashViewModel(
    internal val deps: SplashDependencies,
    internal val stateListener: (SplashState) -> Unit,
    internal val onNavigate: RootOutputHandler,
    internal val deeplink: LinkTarget,
) : ScopedViewModel() {

    var started = false

    /**
     * Maps stored preferences to a start result by taking the first matching branch. An authorized
     * user goes to the showcase whatever else is set. Otherwise, a shown tutorial or a saved
     * language both mean login, and only a user with neither reaches the language chooser.
     * Example: isAuth false, tutorial not shown and a saved language give LoginRequired, which
     * tracks the unauthorized start and then opens login.
     */
    internal fun navigateByAuthState() {
        val preferences = deps.startSessionResolver.preferences
        val result: StartSessionResult = when {
            preferences.isAuth -> ShowcaseReady
            preferences.isTutorialShown -> LoginRequired
            preferences.appLanguageFromPrefs != null -> LoginRequired
            else -> LanguageRequired
        }
        // Only LanguageRequired and LoginRequired report the unauthorized start before navigating;
        // onboarding, PIN and showcase do not.
        when (result) {
            LanguageRequired -> {
                deps.navigator.trackUnauthorizedStart()
                onNavigate(NavigationAction.NavigateToLanguageChooser)
            }
            OnboardingRequired -> onNavigate(NavigationAction.NavigateToOnboarding)
            LoginRequired -> {
                deps.navigator.trackUnauthorizedStart()
                onNavigate(NavigationAction.NavigateToLogin)
            }
            PinRequired -> onNavigate(NavigationAction.NavigateToPin)
            ShowcaseReady -> onNavigate(NavigationAction.NavigateToShowcase)
        }
    }

    /** Returns true when the launch check passed and startup may go on. */
    internal suspend fun checkServerAvailability(): Boolean {
        // Each failing result logs its own error event and returns false, so the caller goes no
        // further. Network and server errors show an Error state with a retry button, while a
        // required update navigates to the update screen with the result's detailsUrl.
        return when (val result = deps.launchChecker.execute()) {
            StartSessionUseCase.StartSessionResult.NetworkError -> {
                deps.analytics.tracker.logError(ErrorEvent("launch_network_error", null))
                stateListener(
                    SplashState.Error(
                        title = UiText.Res(R.string.network_error),
                        buttonText = UiText.Res(R.string.try_again),
                        description = UiText.Res(R.string.network_error_description),
                        image = UiImage.Res(R.drawable.ill_error_520),
                    )
                )
                false
            }
            StartSessionUseCase.StartSessionResult.ServerError -> {
                deps.analytics.tracker.logError(ErrorEvent("launch_server_error", null))
                stateListener(
                    SplashState.Error(
                        title = UiText.Res(R.string.server_error),
                        buttonText = UiText.Res(R.string.try_again),
                        description = UiText.Res(R.string.server_error_description),
                        image = UiImage.Res(R.drawable.ill_error_520),
                    )
                )
                false
            }
            is StartSessionUseCase.StartSessionResult.UpdateRequired -> {
                deps.analytics.tracker.logError(ErrorEvent("launch_update_required", null))
                onNavigate(NavigationAction.NavigateToUpdate(result.detailsUrl))
                false
            }
            StartSessionUseCase.StartSessionResult.Success -> true
        }
    }

    class DependenciesHolder(
        val deps: SplashDependencies,
    )

    /**
     * Screen states pushed through stateListener. Error holds only resource references, so its
     * text and image are resolved by the UI.
     */
    sealed interface SplashState {
        data object Loading : SplashState

        data class Deeplink(
            val deeplink: String,
        ) : SplashState

        data class Error(
            val title: UiText.Res,
            val buttonText: UiText.Res,
            val description: UiText.Res,
            val image: UiImage.Res,
        ) : SplashState
    }
}
