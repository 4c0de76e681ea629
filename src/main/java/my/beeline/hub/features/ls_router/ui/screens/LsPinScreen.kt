/*
 * Shows the PIN entry step of a flow whose state lives in ObteTecViewModel. LsPinRoute collects
 * the view model's uiState, navigates to the registration result once one appears, and feeds
 * LsPinScreen the state, the timer text and view model callbacks. LsPinScreen is stateless apart
 * from the scaffold and coroutine scope. It shows a snackbar per error and a blocking spinner
 * while loading, and renders the server-described PIN elements through DynamicElementHandler.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.sdd.component.FieldType
import org.koin.compose.koinInject
import timber.log.Timber

/**
 * Connects ObteTecViewModel to LsPinScreen and owns the navigation decisions, so the screen itself
 * only reports clicks.
 */
@Composable
fun LsPinRoute(
    viewModel: ObteTecViewModel,
    onBackClick: () -> Unit,
    onFieldInput: (FieldType, String, String) -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on registrationResultScreen, so this effect navigates once each time that value changes
    // to non-null.
    LaunchedEffect(key1 = uiState.registrationResultScreen) {
        if (uiState.registrationResultScreen != null) {
            navController.navigate("ls-registration-result")
        }
    }

    LsPinScreen(
        uiState = uiState,
        onBackClick = {
            viewModel.clearPinScreen()
            navController.navigate("ls-personal-contact/false")
        },
        onFieldInput = onFieldInput,
        onButtonClick = viewModel::deeplinkToMethod,
        timeState = with(ObteTecViewModel.Utility) { viewModel.getTimerSeconds().formatTime() },
        isTimerActive = viewModel.isTimerActive(),
        modifier = modifier
    )
}

/**
 * Renders a single state snapshot; the LocalizationManager is injected by default so callers need
 * not pass it.
 */
@Composable
fun LsPinScreen(
    uiState: ObteTecViewModel.ObteTecState,
    onBackClick: () -> Unit,
    onFieldInput: (FieldType, String, String) -> Unit,
    onButtonClick: (String) -> Unit,
    timeState: String,
    isTimerActive: Boolean = false,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // The system back gesture takes the same path as the toolbar arrow, so both clear the PIN
    // state.
    BackHandler { onBackClick() }

    // Keyed on error, so each distinct error shows one snackbar regardless of recompositions.
    LaunchedEffect(key1 = uiState.error) {
        uiState.error?.let { error ->
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(error)
            }
        }
    }

    if (uiState.isLoading) {
        // The empty dismiss lambda keeps the spinner up against back presses and outside taps
        // until isLoading turns false.
        Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(manager.getString("title_sign_ls")) },
                navigationIcon = { IconButton(onClick = onBackClick, content = LsPinScreenBackIconLambda.instance) },
                backgroundColor = InitiumTheme.colors.backgroundColors.primary,
                elevation = 0.dp
            )
        },
        content = { padding ->
            Timber.d("onTickUiLog:: " + timeState)
            Column(
                modifier = modifier
                    .padding(padding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // A null pinScreen passes null elements through to the handler.
                // While the timer runs the countdown text replaces the resend button; once it has
                // expired the element's own resend button shows.
                DynamicElementHandler(
                    elements = uiState.pinScreen?.elements,
                    onAction = { action -> onButtonClick(action.url.orEmpty()) },
                    onInput = onFieldInput,
                    withRetry = isTimerActive,
                    retryText = timeState
                )
            }
        }
    )
}
