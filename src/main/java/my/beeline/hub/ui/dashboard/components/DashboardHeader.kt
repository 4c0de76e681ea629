/*
 * Draws the dashboard's top card, which shows profile info and a balance row with a fill-balance
 * or join action. It is either a single card or, when the state lists accounts, a horizontal pager
 * of identical cards with an animated dot indicator. Every composable here reads
 * DashboardComponent's state flows with lifecycle-aware collection, and clicks leave through
 * onBalanceFillClick as a DashboardEvent picked from the current dashboard type. Page changes flow
 * from the pager into HandleSwipeGesture, which tells the component which type to show and then
 * records the page so the next change is compared against it.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardFillBalanceType
import my.beeline.hub.ui.dashboard.domain.DashboardType

@Composable
fun DashboardHeader(
  component: DashboardComponent,
  onBalanceFillClick: (DashboardEvent) -> Unit,
  modifier: Modifier = Modifier,
  backgroundColor: Color = InitiumTheme.colors.surfaceColors.inverse,
) {
  val state by component.state.collectAsStateWithLifecycle()
  // The accounts list decides the layout: any account turns the header into a pager, while an
  // empty list gives one card, and only that card receives the caller's modifier.
  if (state.accounts.isNotEmpty()) {
    DashboardHeaderHorizontalList(
      component = component,
      backgroundColor = backgroundColor,
      onBalanceFillClick = onBalanceFillClick
    )
  } else {
    DashboardHeaderContentItem(component = component, onBalanceFillClick, modifier = modifier, backgroundColor = backgroundColor)
  }
}

// Not skippable: the header passes the same component on each recomposition and the balance is
// read from its state's value, so a skipped call would keep showing the balance it first read.
@NonSkippableComposable
@Composable
fun DashboardHeaderBalance(
  component: DashboardComponent,
  onBalanceFillClick: (DashboardEvent) -> Unit
) {
  val state by component.state.collectAsStateWithLifecycle()
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = if (state.type == DashboardType.AGNOSTIC) Arrangement.Center else Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Balance and click event both follow state.type. MOBILE yields telco's balance with
    // OnFillBalance(MOBILE), FIXED_INTERNET yields weldeTec's balance with
    // OnFillBalance(FIXED_INTERNET), and AGNOSTIC yields a null balance with OnJoinBeelineClick.
    val (balance, fillBalanceEvent) = when (state.type) {
      DashboardType.MOBILE -> component.telco.state.value.balance to DashboardEvent.OnFillBalance(DashboardFillBalanceType.MOBILE)
      DashboardType.FIXED_INTERNET -> component.weldeTec.state.value.balance to DashboardEvent.OnFillBalance(DashboardFillBalanceType.FIXED_INTERNET)
      DashboardType.AGNOSTIC -> null to DashboardEvent.OnJoinBeelineClick
    }

    DashboardBalance(balance = balance)
    Box(
      modifier = Modifier
        .clip(InitiumTheme.shapes.medium)
        .background(InitiumTheme.colors.primaryAccentColor)
        .clickable { onBalanceFillClick(fillBalanceEvent) },
      contentAlignment = Alignment.Center,
    ) {
      // The agnostic button adds a label from the agnostic sub-state, collected only in this
      // branch; while that content is null the label is an empty string, so only the plus icon
      // shows.
      if (state.type == DashboardType.AGNOSTIC) {
        val agnosticState by component.agnostic.state.collectAsStateWithLifecycle()
        Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
          PlusButton()
          Text(
            text = agnosticState.content?.buttonText ?: "",
            style = InitiumTheme.typography.subtitle2Medium
          )

        }
      } else {
        PlusButton(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
      }
    }
  }
}


@Composable
private fun DashboardHeaderContentItem(
  component: DashboardComponent,
  onBalanceFillClick: (DashboardEvent) -> Unit,
  modifier: Modifier = Modifier,
  backgroundColor: Color = InitiumTheme.colors.surfaceColors.inverse,
) {
  val state by component.state.collectAsStateWithLifecycle()
  // Every type other than MOBILE, AGNOSTIC included, uses weldeTec's loading flag; the
  // shimmer shows while either the dashboard or that sub-state is loading.
  val isLoading = if (state.type == DashboardType.MOBILE) {
    state.isLoading || component.telco.state.collectAsStateWithLifecycle().value.isLoading
  } else {
    state.isLoading || component.weldeTec.state.collectAsStateWithLifecycle().value.isLoading
  }
  Column(
    verticalArrangement = Arrangement.spacedBy(26.dp), modifier = modifier
      .clip(shape = InitiumTheme.shapes.extraLarge)
      .background(backgroundColor)
      .fillMaxWidth()
      .padding(16.dp)
  ) {
    // While loading, shimmers replace both the profile info and the balance row, so neither reads
    // balances from sub-states still loading.
    if (isLoading) {
      DashboardProfileInfoShimmer()
      DashboardBalanceShimmer()
    } else {
      DashboardProfileInfo(component = component, modifier = Modifier.fillMaxWidth())
      DashboardHeaderBalance(component = component, onBalanceFillClick = onBalanceFillClick)
    }
  }
}

@Composable
private fun DashboardHeaderHorizontalList(
  component: DashboardComponent,
  backgroundColor: Color,
  onBalanceFillClick: (DashboardEvent) -> Unit
) {
  val state by component.state.collectAsStateWithLifecycle()
  // There is one page more than there are accounts, so two accounts give three pages with indices
  // 0 to 2. An agnostic dashboard opens on page 1 instead of 0.
  val pageCount = state.accounts.size + 1
  val pagerState = rememberPagerState(
    initialPage = if (state.isAgnostic) 1 else 0,
    pageCount = { pageCount }
  )
  Column(
    verticalArrangement = Arrangement.Top,
    modifier = Modifier.padding(top = 20.dp)
  ) {
    HorizontalPager(
      state = pagerState,
      pageSpacing = 8.dp,
      contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
      // Every page draws the same item from the shared component, ignoring the page index; what a
      // page shows depends on the type the component switches to after a swipe.
      DashboardHeaderContentItem(
        component = component,
        onBalanceFillClick = onBalanceFillClick,
        backgroundColor = backgroundColor
      )
    }
    // The selected dot follows the pager's currentPage, so it moves with each page change and its
    // count matches pageCount.
    my.beeline.hub.ui.dashboard.components.PageIndicator(
      count = pageCount,
      selectedIndex = pagerState.currentPage,
      modifier = Modifier
        .padding(vertical = 16.dp)
        .align(Alignment.CenterHorizontally)
    )
    HandleSwipeGesture(pagerState = pagerState, component = component)
  }
}

@Composable
fun HandleSwipeGesture(pagerState: PagerState, component: DashboardComponent) {
  // The state is captured at composition, so the effect compares the new page against the
  // previousPage stored there by the last updatePage call.
  val state = component.state.collectAsStateWithLifecycle().value
  val previousPage = state.previousPage
  // Keyed on currentPage, the effect runs on first composition and again on each page change. With
  // equal pages, as when previousPage matches the initial page, only updatePage runs.
  LaunchedEffect(pagerState.currentPage) {
    // Any move right pushes FIXED_INTERNET whatever page is reached. For example, going from page
    // 0 to 1 leaves the stack as [FIXED_INTERNET] and switches the component to that type.
    if (pagerState.currentPage > previousPage) {
      val swipeState = DashboardType.FIXED_INTERNET
      state.swipeStack.add(swipeState)
      component.onHorizontalSwipe(swipeState)
    }

    if (pagerState.currentPage < previousPage) {
      // A move left pops one entry, so it expects an entry pushed by an earlier move right;
      // removeLast on an empty list throws NoSuchElementException.
      state.swipeStack.removeLast()
      // Once the stack is empty the header is back at its starting type, AGNOSTIC or MOBILE by
      // state.isAgnostic; otherwise FIXED_INTERNET stays. For example, going 0 to 1 and back to 0
      // pops to empty and restores the starting type.
      if (state.swipeStack.isEmpty()) {
        component.onHorizontalSwipe(if (state.isAgnostic) DashboardType.AGNOSTIC else DashboardType.MOBILE)

      } else {
        component.onHorizontalSwipe(DashboardType.FIXED_INTERNET)
      }
    }
    // Recording the page last makes it the previousPage that the next page change compares
    // against.
    component.updatePage(pagerState.currentPage)
  }
}

@Composable
private fun PageIndicator(
  count: Int,
  modifier: Modifier = Modifier,
  selectedIndex: Int = 0,
  selectedColor: Color = InitiumTheme.colors.surfaceColors.onSecondary,
  unselectedColor: Color = InitiumTheme.colors.surfaceColors.onSecondary.copy(alpha = 0.5f),
  dotSize: Dp = 8.dp,
  selectedWidth: Dp = 24.dp,
  spacing: Dp = 8.dp,
  animationDuration: Int = 300
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(spacing),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // One segment is drawn per page, and only the segment whose index equals selectedIndex is
    // drawn as selected.
    repeat(count) { index ->
      PageIndicatorView(
        selected = index == selectedIndex,
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        dotSize = dotSize,
        selectedWidth = selectedWidth,
        animationDuration = animationDuration
      )
    }
  }
}

@Composable
private fun PageIndicatorView(
  selected: Boolean,
  selectedColor: Color,
  unselectedColor: Color,
  dotSize: Dp,
  selectedWidth: Dp,
  animationDuration: Int,
  modifier: Modifier = Modifier,
) {
  // Color and width share one tween duration, so a segment fades and stretches together; with the
  // defaults, a newly selected segment grows from 8dp to 24dp over 300 ms.
  val color by animateColorAsState(
    targetValue = if (selected) selectedColor else unselectedColor,
    animationSpec = tween(animationDuration),
    label = "color"
  )
  val width by animateDpAsState(
    targetValue = if (selected) selectedWidth else dotSize,
    animationSpec = tween(animationDuration),
    label = "width"
  )

  // The canvas is sized to the animated width and the fixed dotSize height, and the corner radius
  // equals dotSize on both axes.
  Canvas(modifier = modifier.size(width, dotSize)) {
    drawRoundRect(
      color = color,
      topLeft = Offset.Zero,
      size = Size(width.toPx(), dotSize.toPx()),
      cornerRadius = CornerRadius(dotSize.toPx(), dotSize.toPx()),
    )
  }
}

@Composable
fun PlusButton(modifier: Modifier = Modifier) {
  // The image has a null contentDescription, so accessibility services skip it. Size 24dp is
  // applied after the caller's modifier, so padding passed in, as in the balance row, surrounds
  // the 24dp icon.
  Image(
    painter = painterResource(id = R.drawable.ic_plus_black_32),
    contentDescription = null,
    modifier = modifier.size(24.dp)
  )
}
