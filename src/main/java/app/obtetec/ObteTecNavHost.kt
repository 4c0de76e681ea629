package app.obtetec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlinx.coroutines.launch
import obtetec.screens.ContactPhoneRoute
import obtetec.screens.LsPinRoute
import obtetec.screens.LsStartRoute
import obtetec.screens.RegistrationResultRoute
import obtetec.screens.StartVerificationRoute
import app.auth5.VerificationMethod
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel

@Composable
fun ObteTecNavHost(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ObteTecViewModel,
    modifier: Modifier = Modifier,
    startDestination: String = "start",
) {
    // Routes must match the strings passed to navigate; startDestination defaults to "start",
    // which must be one of the routes below.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable("start") {
            LsStartRoute(
                onConfirmClick = onBackClick,
                viewModel = viewModel,
                navigate = navController::navigate,
            )
        }
        // Back press here leaves the whole flow through onBackClick instead of popping back to the
        // previous route.
        composable("check-pin-code") {
            StartVerificationRoute(
                viewModel = viewModel,
                onBackPress = onBackClick,
                navController = navController,
            )
        }
        // The route needs a boolean in the path, for example "ls-personal-contact/true"; a missing
        // argument falls back to false.
        composable(
            route = "ls-personal-contact/{startVerification}",
            arguments = listOf(
                navArgument("startVerification") {
                    type = NavType.BoolType
                },
            ),
        ) { backStackEntry ->
            ContactPhoneRoute(
                viewModel = viewModel,
                onBackPress = onBackClick,
                navController = navController,
                startVerification = backStackEntry.arguments?.getBoolean("startVerification") ?: false,
            )
        }
        composable("contact-sms-send") {
            LsPinRoute(
                viewModel = viewModel,
                onBackPress = onBackClick,
                onTextChanged = { type: VerificationMethod, id: String, value: String ->
                    // A complete code has six digits
                    if (value.length == 6) {
                        // A new full code cancels any validation still running from an earlier
                        // entry, so only the latest code is checked.
                        viewModel.startScreenJob?.cancel()
                        viewModel.startScreenJob = viewModel.viewModelScope.launch {
                            viewModel.validateSmsCodeCoroutine(value)
                        }
                        // The handler is empty, so this call changes nothing about when or how
                        // smsCodeJob finishes.
                        viewModel.smsCodeJob?.invokeOnCompletion { }
                    }
                },
                navController = navController,
            )
        }
        // Every screen shares one view model, so state set on earlier screens is still there when
        // the result screen reads it.
        composable("ls-registration-result") {
            RegistrationResultRoute(
                viewModel = viewModel,
                onPress = { viewModel.onRegistrationResultAction(it) },
            )
        }
    }
}
