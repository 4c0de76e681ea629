/*
 * Builds the SyriTro navigation graph by registering each screen destination on one NavHost. Every
 * registration receives the localization manager, the shared controller and the currentNavRoute
 * callback, so screens can report which route is shown. Only the order date-time screen also gets
 * onShowToolbar to toggle the toolbar. startDestination must name one of these registered routes.
 */
package my.beeline.android.syritro.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import my.beeline.hub.localization.LocalizationManager

@Composable
internal fun SyriTroNavHost(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    startDestination: String,
    currentNavRoute: (String?) -> Unit,
    onShowToolbar: (Boolean) -> Unit,
) = NavHost(
    navController = navController,
    startDestination = startDestination,
) {
    recommendationsRoute(localizationManager, navController, currentNavRoute)
    diagnosticsRoute(localizationManager, navController, currentNavRoute)
    blockRoute(localizationManager, navController, currentNavRoute)
    problemRoute(localizationManager, navController, currentNavRoute)
    ordersRoute(localizationManager, navController, currentNavRoute)
    orderDateTimeRoute(localizationManager, navController, currentNavRoute, onShowToolbar)
    orderDetailsRoute(localizationManager, navController, currentNavRoute)
    trafficCompensationSuccessRoute(localizationManager, navController, currentNavRoute)
    trafficCompensationSuccessImsDetailsRoute(localizationManager, navController, currentNavRoute)
    trafficCompensationErrorRoute(localizationManager, navController, currentNavRoute)
}
