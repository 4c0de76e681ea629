/*
 * Builds the subscription screen: a modal bottom sheet laid over a pager of service lists, all
 * driven by the OrderViewModel state. SubscriptionScreen collects that state and the view model's
 * one-off effects. It hands the sheet state, the remembered coroutine scope and the view model to
 * the item-click and sheet-close handlers. The sheet's footer reads the currently selected service
 * and passes its offerId to onButtonClick. The list composables pick the B2B or the plain list
 * from state.isB2B.
 */
package subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.servicelist.B2BServiceListContent
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import kotlinx.coroutines.launch
import purchase.OrderViewModel
import purchase.OrderViewModel.SubscriptionUiState
import subscription.screen.SubsListContent
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.bottomsheet.shape.InitiumBottomSheetShape
import subscription.screen.SheetBottomAction
import theme.AppTheme
import scaffold.Scaffold

@Composable
fun AvailableServicesContent(state: SubscriptionUiState, onItemClick: (String, Boolean) -> Unit) {
  // B2B users get the dedicated list that also takes the empty list's notification; everyone else
  // gets the plain list of state.availableServices.
  if (state.isB2B) {
    B2BServiceListContent(onItemClick, state.availableServices, state.servicesNotification)
  } else {
    SubsListContent(onClick = onItemClick, items = state.availableServices)
  }
}

/**
 * The caller's modifier goes on the outer Column, so the sheet's height limit and background set
 * there bound both the scrolling body and the footer.
 */
@Composable
fun BottomSheetContent(
  onDismiss: () -> Unit,
  footer: @Composable () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
  modifier: Modifier
) {
  Column(modifier = modifier) {
    // weight(1f) gives this Box whatever height the footer leaves, so the footer stays pinned at
    // the bottom and only the content scrolls.
    Box(modifier = Modifier.weight(1f)) {
      // The scroll sits on the inner Column alone, and the handle and close button are declared
      // after it in the same Box. They are therefore drawn on top of the content and stay in place
      // while it scrolls.
      Column(modifier = Modifier.verticalScroll(rememberScrollState())) { content() }
      // Drag handle
      Box(
        modifier = Modifier
          .padding(8.dp)
          .width(40.dp)
          .height(4.dp)
          .clip(CircleShape)
          .background(AppTheme.colors.border.default)
          .align(Alignment.TopCenter)
      )
      // The close button only calls onDismiss. Closing the sheet is up to the caller.
      InitiumIconButton(
        onClick = onDismiss,
        modifier = Modifier
          .padding(16.dp)
          .clip(CircleShape)
          .background(AppTheme.colors.action.neutral.defaultColor)
          .align(Alignment.TopEnd)
          .size(24.dp),
        content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
      )
    }
    // The footer sits outside the scrolling area, so the action button stays visible however long
    // the content is.
    footer()
  }
}

@Composable
fun ConnectedServicesContent(state: SubscriptionUiState, onItemClick: (String, Boolean) -> Unit) {
  // Same split as the available list, with enabled telling the B2B list it is showing connected
  // entries.
  if (state.isB2B) {
    B2BServiceListContent(onItemClick, state.connectedServices, state.connectedNotification, enabled = true)
  } else {
    SubsListContent(onClick = onItemClick, items = state.connectedServices)
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionScreen(
  component: OrderViewModel,
  onHandleOldWay: (url: String) -> Unit,
  onButtonClick: (id: String) -> Unit,
  onBackClick: () -> Unit,
  onOpenPayment: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Each new state from the view model recomposes the sheet footer, the sheet body and the screen
  // content, since all three read subsState.value.
  val subsState = component.getState().collectAsState()
  val coroutineScope = rememberCoroutineScope()
  // skipHalfExpanded keeps the sheet to two positions, hidden and fully expanded.
  val sheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden, skipHalfExpanded = true)

  if (subsState.value.showProgress) {
    // The empty onDismissRequest means the user cannot close the dialog. It goes away only when
    // showProgress becomes false.
    Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
  }
  // Collects view-model effects for the whole life of the screen; keyed on Unit so the collector is
  // started once and not restarted on recomposition. Show is launched in the remembered scope so a
  // slow sheet animation does not hold up the next effect.
  LaunchedEffect(Unit) {
    component.effects().collect { effect ->
      when (effect) {
        // On an Error effect the screen does not handle the failure itself. It passes the effect's
        // soc to onHandleOldWay.
        OrderViewModel.Effect.Navigate -> coroutineScope.launch { SubscriptionLoadEffect(sheetState)() }
        is OrderViewModel.Effect.Error -> onHandleOldWay(effect.soc)
      }
    }
  }

  // The sheet body is capped at 90% of the available height and spans the full width.
  InitiumModalBottomSheet(
    sheetContent = {
      BottomSheetContent(
        onDismiss = { coroutineScope.launch { SubscriptionRefreshEffect(sheetState)() } },
        footer = {
          val service = subsState.value.service
          SheetBottomAction(
            onClick = { service?.let { onButtonClick(it.offerId) } },
            totalText = service?.cost,
            buttonLabel = subsState.value.order.buttonText,
            buttonEnabled = service?.let { true },
          )
        },
        content = { BottomSheetContentSlot(subsState) },
        modifier = Modifier
          .background(InitiumTheme.colors.backgroundColors.primary)
          .fillMaxWidth()
          .fillMaxHeight(0.9f)
      )
    },
    modifier = modifier,
    state = sheetState.state,
    shape = InitiumBottomSheetShape.Normal(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
  ) {
    // The sheet content is closed by launching SubscriptionRefreshEffect in the remembered scope.
    SubscriptionScreenContent(
      state = subsState.value,
      onItemClick = remember(sheetState, coroutineScope, component) { SubscriptionActionLambda(sheetState, coroutineScope, component) },
      onBack = onBackClick,
      modifier = Modifier,
      onRetry = component::openMainScreen
    )
  }
}

/**
 * Turns state into a scaffold whose top bar gets onBack and whose body holds the pager.
 */
@Composable
fun SubscriptionScreenContent(
  state: SubscriptionUiState,
  onItemClick: (id: String, isB2B: Boolean) -> Unit,
  onBack: () -> Unit,
  modifier: Modifier,
  onRetry: () -> Unit
) {
  // The page count is read lazily through the lambda, so the pager follows changes in
  // state.services (the two tabs) without being recreated.
  val pagerState = rememberPagerState(pageCount = { state.services.size })
  // This scope belongs to SubscriptionScreenContent and is handed to the scaffold body together
  // with pagerState. Anything launched in it is cancelled when this content leaves the
  // composition.
  val coroutineScope = rememberCoroutineScope()
  // The transparent container lets the colour behind the scaffold show through instead of a
  // scaffold background.
  Scaffold(
    modifier = modifier,
    topBar = { SubscriptionScreenLambda(state, onBack).invoke(currentComposer, 0) },
    containerColor = Color.Transparent,
    content = { ScaffoldContentLambda(pagerState, state, onRetry, coroutineScope, onItemClick)(it) }
  )
}
