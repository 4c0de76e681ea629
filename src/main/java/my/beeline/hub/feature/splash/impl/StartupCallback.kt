/*
 * Retry action for the error screen: it shows the progress child, then restarts the splash flow.
 */
package my.beeline.hub.feature.splash.impl

import kotlinx.coroutines.launch

internal class StartupCallback(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.stateListener(SplashViewModel.SplashState.Loading)
        viewModel.scope.launch { viewModel.startSplashFlow() }
    }
}
