/*
 * Turns each state from the splash view model into a child stack configuration. Every state
 * replaces the whole stack, so earlier screens are dropped, and Error copies its four fields by
 * name into Config.Error.
 */
package my.beeline.hub.feature.splash.impl

import com.arkivanov.decompose.router.stack.replaceAll
import my.beeline.hub.feature.splash.impl.DefaultSplashComponent.Config

internal class StackOutputHandler(
    private val receiver: DefaultSplashComponent
) : (SplashViewModel.SplashState) -> Unit {
    override fun invoke(p1: SplashViewModel.SplashState) {
        handleViewModelOutput(p1)
    }

    /**
     * replaceAll leaves one entry, so a Loading reported after an error shows only the progress
     * child.
     */
    private fun handleViewModelOutput(p1: SplashViewModel.SplashState) =
        when (p1) {
            SplashViewModel.SplashState.Loading ->
                receiver.stack.replaceAll(Config.Loading)

            is SplashViewModel.SplashState.Deeplink ->
                receiver.stack.replaceAll(Config.Deeplink(p1.deeplink))

            is SplashViewModel.SplashState.Error -> receiver.stack.replaceAll(
                Config.Error(
                    title = p1.title,
                    description = p1.description,
                    image = p1.image,
                    buttonText = p1.buttonText
                )
            )
        }
}
