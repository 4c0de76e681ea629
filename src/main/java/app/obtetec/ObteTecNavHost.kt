/*
 * Hosts a five-screen navigation graph where every destination receives the same view model
 * instance, so state set on one screen is visible to the next. The start screen navigates to
 * whatever route string its deeplink callback gives, and the other screens get the controller so
 * they can move on themselves. The host's back callback goes to every screen except the result
 * screen, whose button is handled by the view model.
 */
package app.obtetec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import my.beeline.hub.features.ls_router.ui.screens.LsContactPhoneRoute
import my.beeline.hub.features.ls_router.ui.screens.LsPinRoute
import my.beeline.hub.features.ls_router.ui.screens.LsStartRoute
import my.beeline.hub.features.ls_router.ui.screens.RegistrationResultRoute
import my.beeline.hub.features.ls_router.ui.screens.StartVerificationRoute
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel

/**
 * The startDestination must match one of the route strings registered below, as the default
 * "start" does.
 */
@Composable
fun ObteTecNavHost(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ObteTecViewModel,
    modifier: Modifier = Modifier,
    startDestination: String = "start",
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable("start") {
            LsStartRoute(
                onBackClick = onBackClick,
                viewModel = viewModel,
                onDeeplink = { navController.navigate(it) },
            )
        }
        composable("check-pin-code") {
            StartVerificationRoute(
                viewModel = viewModel,
                onBackClick = onBackClick,
                navController = navController,
            )
        }
        // The flag is a path segment, so a route such as "ls-personal-contact/true" reaches this
        // screen, and the flag falls back to false when the entry has no arguments.
        composable(
            route = "ls-personal-contact/{startVerification}",
            arguments = listOf(
                navArgument("startVerification") {
                    // BoolType makes the segment parse as a boolean rather than a string.
                    type = NavType.BoolType
                },
            ),
        ) { backStackEntry ->
            LsContactPhoneRoute(
                viewModel = viewModel,
                onBackClick = onBackClick,
                navController = navController,
                startIdentification = backStackEntry.arguments?.getBoolean("startVerification") ?: false,
            )
        }
        // Only input of exactly six characters starts validation, and shorter or longer values are
        // ignored.
        composable("contact-sms-send") {
            LsPinRoute(
                viewModel = viewModel,
                onBackClick = onBackClick,
                onFieldInput = { _, _, value: String ->
                    // A complete code has six digits; validateSMSCode cancels an earlier check.
                    if (value.length == 6) viewModel.validateSMSCode(value)
                },
                navController = navController,
            )
        }
        composable("ls-registration-result") {
            RegistrationResultRoute(
                viewModel = viewModel,
                onButtonClick = viewModel::onResultButtonClick,
            )
        }
    }
}
