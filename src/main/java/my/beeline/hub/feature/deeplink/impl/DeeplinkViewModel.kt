/*
 * Runs the deeplink use case in the view model's scope and turns its outcome into either a
 * navigation action for the content handler or a logout alert sent through the output callback.
 * Confirming the alert logs out and handles the same deeplink again. Dismissing it just continues
 * navigation.
 */
package my.beeline.hub.feature.deeplink.impl

import deeplink2.DeeplinkDependencies
import deeplink2.DeeplinkInteractor
import kotlinx.coroutines.launch
import localization.Translator
import logging.AppLogger
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.splash.impl.ContentOutputHandler
import app.navigation2.NavigationAction
import app.viewmodel2.ScopedViewModel

class DeeplinkViewModel(
    private val useCases: DeeplinkDependencies,
    private val strings: Translator,
    val deeplinkUrl: String,
    val output: (Output) -> Unit,
    val onNavigate: ContentOutputHandler,
) : ScopedViewModel() {

    /**
     * The component sets this flag so a retained instance does not start handling a second time;
     * the view model itself never reads it.
     */
    var handlingStarted = false

    /**
     * The parameter shadows the property; onLogoutConfirmed passes the constructor's url back in.
     */
    fun handleDeeplink(deeplinkUrl: String) {
        scope.launch {
            val result = useCases.handleDeeplinkUseCase.handleDeeplink(deeplinkUrl)
            AppLogger.log("Deeplink handled url=$deeplinkUrl, result=$result")
            // Success navigates to the resolved screens, LogoutRequired asks the UI for
            // confirmation with three translated texts, and Skip continues as if there were no
            // deeplink.
            when (result) {
                is DeeplinkInteractor.Outcome.Success -> onNavigate.invoke(NavigationAction.Navigate(result.screens))
                is DeeplinkInteractor.Outcome.LogoutRequired -> with(strings) {
                    output(
                        Output.ShowLogoutAlert(
                            message = UiText.Plain(translate("deeplink.logout_screen.title")),
                            positiveButtonText = UiText.Plain(translate("deeplink.logout_screen.exit")),
                            negativeButtonText = UiText.Plain(translate("deeplink.logout_screen.no_exit"))
                        )
                    )
                }

                DeeplinkInteractor.Outcome.Skip -> onNavigate.invoke(NavigationAction.Continue)
            }
        }
    }

    /**
     * logout() is called before the use case runs again, so the repeated handling runs after the
     * logout call has returned.
     */
    fun onLogoutConfirmed() {
        useCases.preferencesHolder.preferences.logout()
        handleDeeplink(deeplinkUrl)
    }

    fun onLogoutDismissed() {
        onNavigate.invoke(NavigationAction.Continue)
    }

    /**
     * Shared inputs that the factory hands to every component, which then builds the view model
     * from them.
     */
    class Dependencies(val useCases: DeeplinkDependencies, val strings: Translator)

    /**
     * Carries only UI events; navigation goes straight to onNavigate instead.
     */
    sealed interface Output {
        data class ShowLogoutAlert(
            val message: UiText.Plain,
            val positiveButtonText: UiText.Plain,
            val negativeButtonText: UiText.Plain
        ) : Output
    }
}
