/*
 * Renders the start screen of a flow and connects it to ObteTecViewModel: LsStartRoute collects
 * the view model's UI state with lifecycle awareness and passes it, along with the view model's
 * onAction, into the stateless LsStartScreen. Item clicks only record a deeplink string, which is
 * handed to onDeeplink later, once the state reports a verification screen to start. LsStartScreen
 * layers a loading dialog, an error slot in the scaffold's snackbar host, and a modal bottom sheet
 * that asks the user to confirm leaving before onBackClick runs.
 */
@file:JvmName("LsStartScreenKt")

package obtetec.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth5.VerificationMethod
import app.compose.lambdas.BottomSheetHost
import app.compose.lambdas.BottomSheetSlot
import obtetec.screens.LsStartScreenLambdas
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import bottomsheet.InitiumModalBottomSheet
import kotlinx.coroutines.launch
import localization.Translator
import org.koin.compose.koinInject
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Scaffold
import theme.LocalAppColors
import ui.animation.BottomSheetShape

@Composable
fun LsStartRoute(
    onBackClick: () -> Unit,
    viewModel: ObteTecViewModel,
    onDeeplink: (String) -> Unit
) {
    val state by viewModel.getUiState().collectAsStateWithLifecycle()

    // Holds the deeplink from the most recent item click; a later click overwrites an earlier one,
    // so only the last value before the verification screen appears is forwarded.
    val deeplink = remember {
        mutableStateOf("")
    }
    // Forward the last chosen deeplink once a verification screen is requested
    LaunchedEffect(state.startVerificationScreen) {
        if (state.startVerificationScreen != null) {
            // component1 reads the state's value at the moment the effect runs, so it picks up
            // whatever click happened before the view model set startVerificationScreen.
            onDeeplink(deeplink.component1())
        }
    }

    LsStartScreen(
        lm = koinInject(),
        uiState = state,
        onBackClick = onBackClick,
        onAction = viewModel::onAction,
        onActionClick = remember(viewModel) {{
            // component2 is the state's setter, so a click stores the deeplink without navigating;
            // remembering by viewModel keeps the same lambda instance across recompositions.
            deeplink.component2().invoke(it)
        }}
    )

}


@Composable
fun LsStartScreen(
    lm: Translator,
    uiState: ObteTecState,
    onBackClick: () -> Unit,
    onAction: ((VerificationMethod, String, String) -> Unit)?,
    onActionClick: (String) -> Unit
) {
    // The confirm-exit sheet starts hidden; back actions show it and its cancel button hides it
    // again.
    val sheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden
    )
    val scaffoldState = rememberScaffoldState()
    val bottomSheet = remember { BottomSheetSlot() }
    val scope = rememberCoroutineScope()

    // Back presses open the exit confirmation instead of leaving the screen directly.
    LsStartBackHandler(false, remember(scope, sheetState) { { scope.launch { sheetState.show() } } })

    // Keyed on the error, so each new error is shown once, not on every recomposition.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            // Launched in the composition scope rather than the effect's own coroutine, so a newer
            // error that restarts the effect does not cancel an error sheet already being shown.
            scope.launch { bottomSheet.show(it) }
        }
    }

    // Non-dismissable progress overlay while loading
    if (uiState.isLoading) {
        Dialog(
            onDismissRequest = remember { { } }, content = LsStartScreenLambdas.lambdaProgress
        )
    }

    InitiumModalBottomSheet(
        sheetContent = {
            ConfirmExitScreen(
                title = lm.translate("are_you_sure_you_want_cancel_process"),
                confirmText = lm.translate("yes_cancel_process_and_go_back"),
                onYesClick = remember(onBackClick) { onBackClick },
                cancelText = lm.translate("stay_on_this_page"),
                onCancelClick = remember(scope, sheetState) { { scope.launch { sheetState.hide() } } }
            )
        },
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = BottomSheetShape.Normal(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        containerColor = LocalAppColors.current.background.elevatedColor,
        content = {
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    LsStartScreenTopBar(
                        title = " " + lm.translate("start_screen_title"),
                        onBackClick = {
                            scope.launch {
                                // The top bar's back button does the same as the back handler, so
                                // both ways out pass through the confirmation sheet.
                                sheetState.show()
                            }
                        })
                },
                snackbarHost = {
                    BottomSheetHost(
                        bottomSheet,
                        content = LsStartScreenLambdas.lambdaItem,
                    )
                },
                content = {
                    LsStartScreenContent(
                        modifier = Modifier.padding(it),
                        onItemClick = onActionClick,
                        onAction = onAction,
                        uiState = uiState
                    )
                },
            )
        }
    )
}
