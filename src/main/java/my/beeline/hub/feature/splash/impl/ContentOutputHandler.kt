package my.beeline.hub.feature.splash.impl

import kotlinx.coroutines.launch
import my.beeline.hub.feature.deeplink.api.DeeplinkComponent
import navigation2.NavigationAction

/**
 * Routes deeplink results either up to the root navigator or back into the splash session start.
 */
internal class ContentOutputHandler(
    private val receiver: DefaultSplashComponent
) : (DeeplinkComponent.Output) -> Unit {
    override fun invoke(p1: DeeplinkComponent.Output) {
        when (p1) {
            is DeeplinkComponent.Output.Navigate -> {
                val action = NavigationAction.NavigateToScreens(p1.screens)
                receiver.rootOutput(action)
            }

            // Continue resumes in the retained view model's scope, so the work is not cancelled
            // when this handler's component is recreated.
            DeeplinkComponent.Output.Continue -> {
                receiver.viewModel.scope.launch {
                    receiver.viewModel.startSessionCoroutine()
                }
            }
        }
    }
}
