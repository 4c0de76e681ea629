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
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import app.popup.InitiumModalBottomSheet
import app.popup.SheetShape
import theme.AppTheme
import scaffold.Scaffold

@Composable
fun AvailableServicesContent(state: SubscriptionUiState, onItemClick: (String, Boolean) -> Unit) {
  // B2B users get the dedicated list that also takes b2bServices; everyone else gets the plain
  // list of state.services.
  if (state.isB2B) {
    B2BServiceListContent(onItemClick = onItemClick, state.services, state.b2bServices)
  } else {
    SubsListContent(onItemClick = onItemClick, items = state.services, modifier = null)
  }
}

@Composable
fun BottomSheetContent(
  onDismiss: () -> Unit,
  footer: @Composable () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
  modifier: Modifier
) {
  Column(modifier = modifier) {
    // Weight gives the scrollable content all height left after the footer, so the footer stays
    // pinned at the bottom however long the content is.
    Box(modifier = Modifier.weight(1f)) {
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
      // Declared after the scrolling column so it draws on top of the content in the top-right
      // corner and stays put while the content scrolls.
      InitiumIconButton(
        onClick = onDismiss,
        modifier = Modifier
          .padding(16.dp)
          .clip(CircleShape)
          .background(AppTheme.colors.controls.secondary.background.color)
          .align(Alignment.TopEnd)
          .size(24.dp),
        content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
      )
    }
    // Outside the scroll area, so the action button is always visible.
    footer()
  }
}

@Composable
fun ConnectExtraPackageBottomSheetContent(
  state: SubscriptionUiState,
  onConfirmClick: () -> Unit,
  onDismiss: () -> Unit,
  onStartPayment: () -> Unit,
  modifier: Modifier = Modifier,
  onPackageSelected: (String) -> Unit
) {
  // Every field below becomes null while paymentInfo is null; the sheet content has to handle a
  // missing title, price and button text.
  val paymentInfo = state.paymentInfo
  ConnectServiceBottomSheetContent(
    packages = state.packages,
    title = paymentInfo?.title,
    subtitle = paymentInfo?.subtitle,
    price = paymentInfo?.price,
    buttonText = paymentInfo?.buttonText,
    onConfirmClick = onConfirmClick,
    onDismiss = onDismiss,
    onStartPayment = onStartPayment,
    modifier = modifier.fillMaxWidth(),
    packageError = state.packageInfo.packageError,
    loading = state.loading,
    onPackageSelected = onPackageSelected
  )
}

@Composable
fun ConnectedServicesContent(state: SubscriptionUiState, onItemClick: (String, Boolean) -> Unit) {
  // Same split as the available list, with isConnectedSection telling the B2B list it is showing
  // connected entries.
  if (state.isB2B) {
    B2BServiceListContent(onItemClick = onItemClick, state.connected, state.b2bConnected, isConnectedSection = true)
  } else {
    SubsListContent(onItemClick = onItemClick, items = state.connected, modifier = null)
  }
}

@Composable
fun SubscriptionScreen(
  component: OrderViewModel,
  onHandleOldWay: (url: String) -> Unit,
  onButtonClick: (id: String) -> Unit,
  onBackClick: () -> Unit,
  onOpenPayment: () -> Unit,
  modifier: Modifier = Modifier
) {
  val subsState by component.getState().collectAsState()
  val coroutineScope = rememberCoroutineScope()
  // skipHalfExpanded makes the sheet go straight from hidden to fully expanded.
  val sheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden, skipHalfExpanded = true)
  val secondSheetState = rememberModalSheetState(initialValue = ModalSheetValue.Hidden, skipHalfExpanded = true)

  if (subsState.showProgress) {
    // Blocking progress dialog with an empty dismiss handler, so back presses and outside taps
    // cannot close it while showProgress is true.
    Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
  }
  // Collects view-model events for the whole life of the screen; keyed on Unit so the collector is
  // started once and not restarted on recomposition. Show and Hide are launched in the remembered
  // scope so a slow sheet animation does not hold up the next event.
  LaunchedEffect(Unit) {
    component.getEvents().collect { event ->
      when (event) {
        OrderViewModel.Event.Show -> coroutineScope.launch { sheetState.show() }
        OrderViewModel.Event.Hide -> coroutineScope.launch { sheetState.hide() }
        is OrderViewModel.Event.OldWay -> onHandleOldWay(event.url)
      }
    }
  }
  // Only opens the second sheet when showSecond turns true; a false value never hides it, closing
  // is done by its own dismiss action. Re-running needs the flag to change, so a repeated true
  // does not reopen a sheet the user dismissed.
  LaunchedEffect(subsState.showSecond) { if (subsState.showSecond) secondSheetState.show() }

  InitiumModalBottomSheet(
    sheetContent = {
      BottomSheetContent(
        onDismiss = { coroutineScope.launch { sheetState.hide() } },
        footer = { SubscriptionSheetButton(state = subsState, onButtonClick = onButtonClick) },
        content = { SubscriptionSheetDetails(state = subsState) },
        modifier = Modifier
          .background(InitiumTheme.colors.backgroundColors.primary)
          .fillMaxWidth()
          .fillMaxHeight(0.9f)
      )
    },
    modifier = modifier,
    sheetState = sheetState,
    sheetShape = SheetShape.Custom(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
  ) {
    // The package sheet is nested inside the first sheet's content, so when both are visible it
    // draws above the first sheet and the list.
    InitiumModalBottomSheet(
      sheetContent = {
        ConnectExtraPackageBottomSheetContent(
          state = subsState,
          onConfirmClick = { component.onConfirmClick() },
          onDismiss = { coroutineScope.launch { secondSheetState.hide() } },
          onStartPayment = onOpenPayment,
          onPackageSelected = { component.onPackageSelected(it) }
        )
      },
      modifier = Modifier.fillMaxWidth(),
      sheetState = secondSheetState
    ) {
      SubscriptionScreenContent(
        state = subsState,
        onItemClick = { id, isB2B -> component.onItemClick(id, isB2B) },
        onBack = onBackClick,
        modifier = Modifier,
        onPageAction = { coroutineScope.launch { secondSheetState.show() } }
      )
    }
  }
}

@Composable
fun SubscriptionScreenContent(
  state: SubscriptionUiState,
  onItemClick: (id: String, isB2B: Boolean) -> Unit,
  onBack: () -> Unit,
  modifier: Modifier,
  onPageAction: () -> Unit
) {
  // The page count is read lazily through the lambda, so the pager follows changes in
  // state.pageCount without being recreated.
  val pagerState = rememberPagerState(pageCount = { state.pageCount })
  val coroutineScope = rememberCoroutineScope()
  Scaffold(
    modifier = modifier,
    topBar = { SubscriptionScreenLambda(state = state, onBack = onBack) },
    backgroundColor = Color.Transparent,
    content = {
      ScaffoldContentLambda(
        padding = it,
        pagerState = pagerState,
        state = state,
        onPageAction = onPageAction,
        coroutineScope = coroutineScope,
        onItemClick = onItemClick
      )
    }
  )
}
