/*
 * Shows the traffic compensation success UI as a composable destination. Its single click callback
 * returns the user to the request screen through the shared NavHostController.
 */
package app.core.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import syritro.trafficcompensation.ui.TrafficCompensationSuccessScreen as TrafficCompensationSuccessScreenUi
import localization.Translator

class TrafficCompensationSuccessScreen(
    @JvmField val uiState: Translator,
    @JvmField val navigator: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // popBackStack with inclusive false removes the entries above REQUEST and leaves REQUEST
        // on top.
        TrafficCompensationSuccessScreenUi(
            uiState = uiState,
            onClick = remember(navigator) {
                { navigator.popBackStack(TrafficCompensationRoute.REQUEST, false) }
            }
        )
    }
}
