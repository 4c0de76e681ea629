/*
 * Shows the block screen in a Scaffold whose top bar depends on the LocalOrigin composition local
 * and whose body follows the screen state held in the UI state. Loading and error states show
 * fixed screens. A Blocked state shows a bottom sheet whose actions call the view model's unblock
 * and fillBalance. An Unblocked state shows Content with a success result. A FillBalance state
 * opens the payment activity once and then reports back to the view model through onTopUpOpened.
 */
package syritro.block

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.callbacks2.FocusOrResultCallback
import appconfig.AppConfig
import blockstate.BlockResult
import blockstate.BlockState
import blockstate.SyriTroUiState
import blocktype.BlockType
import bottomsheet.InitiumBottomSheet
import bottomsheet.rememberBottomSheetScaffoldState
import syritro.ui.Content
import syritro.ui.components.showErrorScreen
import syritro.ui.components.showLoadingScreen
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import localization.LanguageManager
import popup.onClosePopupByIdAction
import androidx.compose.material.Scaffold

@Composable
fun showBlockScreen(
    lm: LanguageManager,
    state: State<SyriTroUiState>,
    onStartDiagnosticsClick: () -> Unit,
    viewModel: SyriTroBlockViewModel
) {
    val context = LocalContext.current
    Scaffold(topBar = { showTopBar(lm, viewModel) }) {
        // Binding the state in the when subject smart-casts each branch, so blockType and amount
        // can be read without casts.
        when (val screenState = state.value.screenState) {
            is BlockState.Loading -> showLoadingScreen()
            is BlockState.Blocked -> showBlockedContent(
                state.value.account,
                screenState.blockType,
                lm,
                viewModel::unblock,
                viewModel::fillBalance
            )

            is BlockState.Unblocked -> Content(
                BlockResult.Success(screenState.blockType),
                lm,
                remember(onStartDiagnosticsClick, viewModel) {
                    // The callback is keyed on both arguments, so it is rebuilt only when one of
                    // them changes, not on every recomposition.
                    FocusOrResultCallback(onStartDiagnosticsClick, viewModel)
                },
                remember(context) { onClosePopupByIdAction(7, context) }
            )

            is BlockState.FillBalance -> {
                val context = LocalContext.current
                val account = state.value.account
                // A missing amount sends 0, and any other amount is rounded to the nearest whole
                // number: 149.6 sends 150 and 149.4 sends 149.
                val amount = screenState.amount?.roundToInt() ?: 0
                // Opens the payment screen to top up the balance
                val intent = Intent()
                intent.putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", amount)
                intent.putExtra("KEY_ACCOUNT", account)
                intent.putExtra("KEY_FROM_FIX_DIAGNOSTICS", true)
                // Setting the class name on this application's id makes the intent explicit, so it
                // reaches that one activity instead of being resolved by action.
                intent.setClassName(AppConfig.applicationId, "my.beeline.hub.payment.PaymentActivity")
                // Runs once per FillBalance state, not on every recomposition. onTopUpOpened is
                // what moves the state on.
                LaunchedEffect(screenState) {
                    context.startActivity(intent)
                    // This runs in viewModelScope rather than the effect's coroutine, so it still
                    // completes if the state changes and the effect leaves composition and is
                    // cancelled.
                    viewModel.viewModelScope.launch { viewModel.onTopUpOpened() }
                }
            }

            is BlockState.Error -> showErrorScreen(lm, onStartDiagnosticsClick)
        }
    }
}

@Composable
private fun showTopBar(
    lm: LanguageManager,
    viewModel: SyriTroBlockViewModel
) {
    // A BottomSheet origin is smart-cast and passed on to the sheet top bar, and every other
    // origin gets the screen top bar.
    val origin = LocalOrigin.current
    when (origin) {
        is BottomSheet -> showBottomSheetTopBar(lm, viewModel, origin)
        else -> showScreenTopBar(lm, viewModel)
    }
}

@Composable
fun showBlockedContent(
    account: String,
    block: BlockType,
    lm: LanguageManager,
    onUnblockClick: () -> Unit,
    onFillBalanceClick: () -> Unit
) {
    val scaffoldState = rememberBottomSheetScaffoldState()
    // This scope is tied to the composition, so expand and collapse calls launched from click
    // lambdas are cancelled when this content leaves.
    val scope = rememberCoroutineScope()
    // The sheet holds the services list and the main content holds the block info, and both share
    // one scaffold state: openServices expands it and close collapses it.
    InitiumBottomSheet(
        scaffoldState = scaffoldState,
        sheetContent = {
            MobileServices(
                account = account,
                block = block,
                lm = lm,
                close = { scope.launch { scaffoldState.collapse() } },
                onUnblockClick = onUnblockClick
            )
        },
        modifier = Modifier.fillMaxHeight(),
        content = {
            BlockInfo(
                block = block,
                lm = lm,
                onFillBalanceClick = onFillBalanceClick,
                openServices = { scope.launch { scaffoldState.expand() } }
            )
        }
    )
}
