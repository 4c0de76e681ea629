/*
 * LsPinRoute collects the view model's UI state, navigates whenever the state's route changes, and
 * formats the remaining time as minutes and seconds. It then hands everything to LsPinScreen.
 * LsPinScreen routes back presses to onBackClick and shows each new message in a snackbar. It also
 * covers the screen with a progress dialog while the state is loading, and lays out the top bar
 * and the content inside a scaffold.
 */
package obtetec.screens

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.auth5.VerificationMethod
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import kotlinx.coroutines.launch
import localization.Translator
import org.koin.compose.koinInject
import scaffold.Scaffold
import scaffold.rememberScaffoldState
import java.util.concurrent.TimeUnit

@Composable
fun LsPinRoute(
    viewModel: ObteTecViewModel,
    onBackClick: () -> Unit,
    onFieldInput: (VerificationMethod, String, String) -> Unit,
    navController: NavController,
) {
    val uiState by viewModel.getUiState().collectAsState()

    // Keyed on the route, so it navigates once each time the route changes.
    LaunchedEffect(uiState.route) {
        uiState.route?.let { navController.navigate(it) }
    }

    val millis = viewModel.timeLeft.longValue
    val unit = TimeUnit.MILLISECONDS
    // For 125000 ms, toMinutes gives 2 and toSeconds gives 125, and % 60 leaves 5, so the text is
    // 02:05. Minutes are not capped, so 3600000 ms shows as 60:00.
    val timer = String.format("%02d:%02d", unit.toMinutes(millis), unit.toSeconds(millis) % 60)
    // This is read from the view model directly rather than from uiState. It is passed on as the
    // content's isLoading, which disables the elements.
    val isSubmitting = viewModel.isSubmitting.value

    LsPinScreen(
        uiState = uiState,
        onBackClick = { viewModel.onBackClick(navController) },
        onFieldInput = onFieldInput,
        onButtonClick = { viewModel.onButtonClick(it) },
        timer = timer,
        isSubmitting = isSubmitting,
    )
}

@Composable
fun LsPinScreen(
    uiState: ObteTecViewModel.State,
    onBackClick: () -> Unit,
    onFieldInput: (VerificationMethod, String, String) -> Unit,
    onButtonClick: (String) -> Unit,
    timer: String,
    isSubmitting: Boolean,
    translator: Translator = koinInject(),
) {
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    LsBackHandler(false) { onBackClick() }

    // Keyed on the message, so each new message is shown once, not on every recomposition.
    LaunchedEffect(uiState.message) {
        uiState.message?.let { message ->
            scope.launch { showPinMessage(scaffoldState, message) }
        }
    }

    if (uiState.isLoading) {
        // The dismiss request does nothing, so the dialog stays up until isLoading turns false.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    Scaffold(
        topBar = { LsTopBar(translator, onBackClick) },
    ) { innerPadding ->
        LsPinScreenContent(
            innerPadding = innerPadding,
            timer = timer,
            uiState = uiState,
            isLoading = isSubmitting,
            onButtonClick = onButtonClick,
            onFieldInput = onFieldInput,
        )
    }
}
