/*
 * Places the traffic compensation error UI in the navigation graph: the class is invoked as a
 * composable destination and renders the imported screen with the translator and two callbacks
 * bound to the shared NavHostController.
 */
package app.core.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import syritro.trafficcompensation.ui.TrafficCompensationErrorScreen as TrafficCompensationErrorScreenUi
import localization.Translator

class TrafficCompensationErrorScreen(
    @JvmField val uiState: Translator,
    @JvmField val navigator: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both callbacks are remembered with navigator as the key, so recomposition reuses the
        // same lambdas. onBack removes everything above REQUEST and keeps REQUEST itself, because
        // inclusive is false.
        TrafficCompensationErrorScreenUi(
            uiState = uiState,
            onBack = remember(navigator) {
                { navigator.popBackStack(TrafficCompensationRoute.REQUEST, false) }
            },
            onRetry = remember(navigator) {
                {
                    navigator.navigate(TrafficCompensationRoute.REQUEST) {
                        // Retry removes the existing REQUEST entry too, because this pop is
                        // inclusive, so the stack ends with one fresh request screen rather than
                        // two.
                        popUpTo(TrafficCompensationRoute.REQUEST) {
                            inclusive = true
                        }
                    }
                }
            }
        )
    }
}
