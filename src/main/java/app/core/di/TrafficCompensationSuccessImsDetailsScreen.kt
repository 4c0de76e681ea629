/*
 * Shows the traffic compensation success UI as a composable destination whose action opens order
 * details. The order id comes from the destination's own back stack entry and is joined onto the
 * IMS_DETAILS route prefix.
 */
package app.core.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import syritro.trafficcompensation.ui.TrafficCompensationSuccessScreen as TrafficCompensationSuccessScreenUi
import localization.Translator

class TrafficCompensationSuccessImsDetailsScreen(
    @JvmField val uiState: Translator,
    @JvmField val navigator: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The order id is read from backStackEntry, the entry this screen belongs to. If
        // "orderId" is missing, id stays null.
        val id = backStackEntry.arguments?.getString("orderId")
        TrafficCompensationSuccessScreenUi(
            uiState = uiState,
            onAction = remember(navigator, id) {
                {
                    // With no id the action does nothing. With orderId "42", it navigates to
                    // "$IMS_DETAILS/42".
                    if (id != null) navigator.navigate("$IMS_DETAILS/$id")
                }
            }
        )
    }
}
