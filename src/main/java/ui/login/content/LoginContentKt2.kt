/*
 * Builds the login screen from two nested modal bottom sheets, each with its own sheet state.
 * LoginScreen subscribes to the component's models, starts two one-time effects, and passes the
 * current model and the component's methods down to LoginContent. LoginContent checks for an
 * enabled eUICC and lays out the header and footer in a scrolling column. A join click there opens
 * the inner sheet and reports the action together with the eSIM flag.
 */
package ui.login.content

import androidx.compose.material.ExperimentalMaterialApi
import agnostic.AgnosticAction
import android.app.Activity
import android.os.Build
import android.telephony.euicc.EuiccManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import mobileid.login.ChromeTabOpenerFactory
import mobileid.login.LoginScreenState
import mobileid.login.LoginView
import kotlinx.coroutines.launch
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginContent(
    state: LoginView.State,
    onJoinBeelineClick: (AgnosticAction, Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onSelectorClick: () -> Unit,
    onHomeInternetClick: () -> Unit,
    onActionClick: (Int) -> Unit,
    onFirstAgreementClick: (Boolean) -> Unit,
    onSecondAgreementClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet starts Hidden and is opened only through JoinBeelineCoroutine.
    val modalSheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
    )
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // eSIM is offered only when an enabled eUICC is present
    var esimAvailable = false
    // EuiccManager exists from API 28 (P), so on older devices the flag stays false. The check
    // runs again on every recomposition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The safe cast gives null rather than throwing when the service is missing.
        val euicc = context.getSystemService("euicc") as? EuiccManager
        if (euicc != null && euicc.isEnabled) {
            esimAvailable = true
        }
    }
    InitiumModalBottomSheet(
        state = modalSheetState.state,
        sheetContent = { LoginSheetContent(state, onJoinBeelineClick, esimAvailable) },
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState(), true),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoginHeaderContent(
                    state = state,
                    onContinueClick = onContinueClick,
                    onJoinBeelineClick = {
                        coroutineScope.launch {
                            // The flag passed as checked is the eSIM availability, not an
                            // agreement state.
                            JoinBeelineCoroutine(modalSheetState, onJoinBeelineClick, esimAvailable)
                        }
                    },
                    onHomeInternetClick = onHomeInternetClick,
                    onActionClick = onActionClick,
                    onFirstAgreementClick = onFirstAgreementClick,
                    onSecondAgreementClick = onSecondAgreementClick,
                    modifier = Modifier.fillMaxWidth(),
                )
                LoginFooterContent(
                    state = state,
                    onSelectorClick = onSelectorClick,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                )
            }
        },
    )
}

/**
 * Hosts an outer sheet with its own state, separate from the inner sheet that LoginContent owns.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginScreen(
    component: LoginScreenState,
    activityDelegate: ChromeTabOpenerFactory,
    modifier: Modifier,
) {
    // Turns the component's model stream into Compose State, so each new model recomposes the
    // content below.
    val model = component.models.subscribeAsState()
    val modalSheetState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden,
    )
    val coroutineScope = rememberCoroutineScope()
    // A Unit key runs the block once when the screen enters composition, and it is cancelled when
    // the screen leaves.
    LaunchedEffect(Unit) {
        LoginContentCollectContinuation(component.viewModel, coroutineScope, modalSheetState)
    }
    // The context must be an Activity itself; a wrapped context makes this cast throw.
    val activity = LocalContext.current as Activity
    LaunchedEffect(Unit) {
        LoginContentUrlContinuation(component.viewModel, activityDelegate, activity)
    }
    // The arguments to LoginContent are positional, so they map in order: updateLocalization
    // receives join clicks, close receives the continue click, and setAgreementChecked receives
    // the first agreement click.
    InitiumModalBottomSheet(
        state = modalSheetState.state,
        sheetContent = { LoginContentSheetContent(component, coroutineScope, model, modalSheetState) },
        modifier = modifier,
        content = {
            LoginContent(
                model.value, component::updateLocalization, component::close, component::onSelectorClick,
                component::onHomeInternetClick, component::onActionClick, component::setAgreementChecked,
                component::onSecondAgreementClick,
            )
        },
    )
}
