/*
 * Renders the start-verification screen from server-described elements held in ObteTecViewModel
 * state, and turns element actions into in-app navigation. StartVerificationRoute collects the
 * view model state and hands it, with callbacks, to LsStartVerificationScreen. Each action's URL
 * is mapped by the view model to a destination route before navigating.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import timber.log.Timber

@Composable
internal fun LsStartVerificationScreen(
    uiState: ObteTecViewModel.ObteTecState,
    onBackClick: () -> Unit,
    onActionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Intercepts the system back gesture so it runs onBackClick instead of the default pop.
    BackHandler(onBack = onBackClick)
    Scaffold(modifier = modifier) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // A null startVerificationScreen passes null elements through; input is disabled by
            // passing no input handler.
            DynamicElementHandler(
                elements = uiState.startVerificationScreen?.elements,
                onAction = { action -> onActionClick(action.url.orEmpty()) },
                onInput = null,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

@Composable
internal fun StartVerificationRoute(
    onBackClick: () -> Unit,
    viewModel: ObteTecViewModel,
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    // Lifecycle-aware collection stops updates while the screen is below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    LsStartVerificationScreen(
        uiState = uiState,
        onBackClick = onBackClick,
        onActionClick = {
            Timber.d("Compose deeplink: ${viewModel.deeplinkToMethod(it)}")
            viewModel.deeplinkToMethod(it)?.let(navController::navigate)
        },
        modifier = modifier
    )
}
