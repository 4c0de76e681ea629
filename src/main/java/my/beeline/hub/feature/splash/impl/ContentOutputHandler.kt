/*
 * Handles what a deeplink child outputs: Navigate hands its screens to the root output as a
 * NavigateToScreens action, and Continue lets the splash view model choose the next screen from
 * the auth state.
 */
package my.beeline.hub.feature.splash.impl

import kotlinx.coroutines.launch
import app.navigation2.NavigationAction as DeeplinkOutput
import navigation2.NavigationAction

class ContentOutputHandler(
    private val receiver: DefaultSplashComponent
) : (DeeplinkOutput) -> Unit {
    override fun invoke(p1: DeeplinkOutput) {
        when (p1) {
            is DeeplinkOutput.Navigate -> {
                val action = NavigationAction.NavigateToScreens(p1.screens)
                receiver.rootOutput(action)
            }

            DeeplinkOutput.Continue -> {
                receiver.viewModel.scope.launch {
                    receiver.viewModel.navigateByAuthState()
                }
            }
        }
    }
}
