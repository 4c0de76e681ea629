/*
 * Shows a block screen whose content follows the view model's UI state: a loader, the block
 * status, the unblock result, a payment launch or an error screen. The blocked content sits in a
 * bottom sheet scaffold whose sheet starts hidden. For a voluntary block the sheet asks the user
 * to confirm the unblock, and confirming calls the model's unblock. For a balance block the status
 * action asks the model to fill the balance. The model then moves to the FillBalance state, which
 * opens the payment screen.
 */
package my.beeline.android.syritro.features.block.ui

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.android.syritro.features.block.ui.components.SyriTroBlockStatus
import my.beeline.android.syritro.features.block.ui.components.SyriTroUnblockResult
import my.beeline.android.syritro.features.block.ui.components.SyriTroVoluntaryUnblockBottomSheet
import my.beeline.android.syritro.features.block.ui.model.SyriTroBlockScreenState
import my.beeline.android.syritro.features.block.ui.model.SyriTroUnblockResultType
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.android.syritro.ui.components.SyriTroLoadingScreen
import my.beeline.hub.dynamic_feature.PaymentFacade
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.main.MainActivity

import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel

/**
 * The default model comes from a Koin scope fetched or created under the FIX_DIAGNOSTICS_SCOPE id,
 * so later calls with the same id reuse that scope.
 */
@Composable
internal fun WeldeTecDiagnosticsBlockScreen(
  lm: LocalizationManager,
  onStartDiagnosticsClick: () -> Unit,
  model: SyriTroBlockViewModel = koinViewModel(
    scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
  )
) {
  // Each new value from uiState recomposes the screen, and the when below picks one branch per
  // state.
  val state by model.uiState.collectAsState()
  val context = LocalContext.current
  when (val screenState = state.screenState) {
    is SyriTroBlockScreenState.Loading -> {
      SyriTroLoadingScreen()
    }
    is SyriTroBlockScreenState.Blocked -> {
      SyriTroBlockedContent(
        account = state.account,
        blockType = screenState.blockType,
        lm = lm,
        onUnblockClick = model::unblock,
        onFillBalanceClick = model::fillBalance,
      )
    }
    is SyriTroBlockScreenState.Unblocked -> {
      // The result type passed in is always Success with the current block type. The action
      // handler still checks the type it gets back: Success starts diagnostics and Fail retries
      // the unblock.
      SyriTroUnblockResult(
        resultType = SyriTroUnblockResultType.Success(screenState.blockType),
        lm = lm,
        onActionButtonClick = {
          when (it) {
            is SyriTroUnblockResultType.Success -> onStartDiagnosticsClick()
            is SyriTroUnblockResultType.Fail -> model.unblock()
          }
        },
        onCloseClick = {
          openDashboard(context)
        }
      )
    }
    is SyriTroBlockScreenState.FillBalance -> {
      val context = LocalContext.current
      // A null amount becomes 0, and any other amount is rounded, so 149.6 gives 150.
      context.startActivity(
        PaymentFacade.getIntentSyriTro(
          amount = screenState.amount?.roundToInt() ?: 0,
          account = state.account
        )
      )
      // This runs during composition. If the state stayed FillBalance, the next recomposition
      // would run this branch again and start the payment activity again.
      model.onFillBalanceStarted()
    }
    is SyriTroBlockScreenState.Error -> {
      // The error screen's action reuses the start-diagnostics callback, not a retry on the model.
      SyriTroErrorScreen(
        lm = lm,
        onActionButtonClick = onStartDiagnosticsClick
      )
    }
  }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun SyriTroBlockedContent(
  account: String,
  blockType: SyriTroBlockType,
  lm: LocalizationManager,
  onUnblockClick: () -> Unit = {},
  onFillBalanceClick: () -> Unit = {}
) {
  // The sheet peek height is 0, so the sheet stays out of view until expand is called.
  val state = rememberBottomSheetScaffoldState()
  val scope = rememberCoroutineScope()
  BottomSheetScaffold(
    sheetContent = {
      when (blockType) {
        is SyriTroBlockType.Balance -> {
          // A balance block has nothing to show in the sheet, so it holds only a 1 dp spacer.
          Spacer(modifier = Modifier.height(1.dp))
        }
        is SyriTroBlockType.Voluntary -> {
          SyriTroVoluntaryUnblockBottomSheet(
            account = account,
            lm = lm,
            onConfirmClick = {
              scope.launch {
                // The unblock is requested first and the sheet is collapsed after it. Collapse
                // suspends while it animates, which is why both run in a launched coroutine.
                onUnblockClick()
                state.bottomSheetState.collapse()
              }
            },
            onDenyClick = {
              scope.launch { state.bottomSheetState.collapse() }
            }
          )
        }
      }
    },
    modifier = Modifier.fillMaxSize(),
    sheetPeekHeight = 0.dp,
    scaffoldState = state,
    content = {
      // A voluntary block is lifted from the bottom sheet; a balance block leads to top-up.
      SyriTroBlockStatus(
        {
          when (blockType) {
            is SyriTroBlockType.Voluntary -> {
              // Expand is a suspending animation, so it runs in the remembered coroutine scope.
              scope.launch { state.bottomSheetState.expand() }
            }
            is SyriTroBlockType.Balance -> onFillBalanceClick()
          }
        },
        blockType,
        lm
      )
    }
  )
}

/**
 * Used by the close action on the result screen to open the main activity with a new-task intent.
 */
private fun openDashboard(context: Context) {
  context.startActivity(MainActivity.getIntentNewTask(context))
}
