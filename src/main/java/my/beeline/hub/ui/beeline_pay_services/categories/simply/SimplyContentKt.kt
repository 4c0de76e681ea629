/*
 * Builds a Compose payments screen: a header with back and info actions above a pull-to-refresh
 * scrolling column that holds a balance/open-card pager, an action bar, and a white rounded panel
 * with payment services and the user's payments. Each part reads its state from a child component
 * of SimplyComponent, collecting flows with lifecycle awareness, and user actions go back to those
 * components as method references. The pager shows two pages normally, but when the balance fails
 * to load it collapses to a single full-width open-card page. The white panel's height is measured
 * after layout and read while drawing, so those two steps share one float state.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorContent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceState
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.BalanceCard
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets.CustomPagerIndicator
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsContent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVio
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.JalleVioSize
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesContent

/**
 * Composes the whole screen; refresh, header and pager state all come from the passed component,
 * and only the payment-option click is handled by the caller through showPaymentOptions.
 */
@Composable
internal fun SimplyContent(
    component: SimplyComponent,
    headerContentProvider: HeaderContentProvider,
    showPaymentOptions: (Payment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(InitiumTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        headerContentProvider.Content(
            component = component.headerComponent,
            sideContentModifier = Modifier.fillMaxWidth(),
            actions = {
                IconButton(
                    onClick = component::onBackClick,
                    content = { Icon(painterResource(R.drawable.ic_arrow_back), null) },
                )
                IconButton(
                    onClick = component::onSecondaryClick,
                    content = { Icon(painterResource(R.drawable.ic_info), null) },
                )
            },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The one refreshing value drives both the pull gesture state and the indicator, so both
        // show the same refresh status.
        val isRefreshing by component.refreshing.collectAsStateWithLifecycle()

        // Pulling past the threshold calls component.refresh; the indicator stays visible until
        // the refreshing flow emits false again.
        val refreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = component::refresh,
        )

        // The Box stacks the scrolling column and the indicator, and pullRefresh receives the
        // overscroll from the verticalScroll child.
        Box(
            modifier = Modifier
                .pullRefresh(
                    state = refreshState,
                )
                .fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
            ) {
                TopHorizontalPager(
                    component.balanceComponent,
                    component.openJalleVioComponent,
                )

                val state by component.actionBarComponent.state.collectAsStateWithLifecycle()
                // Holds the distance from the panel's top to the bottom of its parent;
                // onGloballyPositioned writes it and drawBehind reads it, so a new value triggers
                // a redraw.
                val offset = remember { mutableFloatStateOf(0f) }
                // Remembered so that one Path object is reused on every draw instead of a new one
                // being made each frame.
                val path = remember { Path() }
                ElvaTorContent(
                    state = state,
                    onAction = component.actionBarComponent::handleAction,
                )
                Column(
                    modifier = Modifier
                        .drawBehind {
                            // Only the height is swapped for the measured offset; for example, a
                            // parent 1200px tall with the panel at y=500 gives a 700px-high white
                            // background.
                            drawRoundedBackground(
                                CornerRadius(24.dp.toPx()),
                                size.copy(height = offset.floatValue),
                                path,
                                Color.White,
                            )
                        }
                        .onGloballyPositioned(
                            remember(offset) {
                                { layoutCoordinates: LayoutCoordinates ->
                                    layoutCoordinates.parentCoordinates?.let {
                                        // If there are no parent coordinates, offset keeps its
                                        // last value, which starts at 0 and then draws a
                                        // background of zero height.
                                        offset.floatValue = it.size.height.toFloat() - layoutCoordinates.positionInParent().y
                                    }
                                }
                            },
                        ),
                ) {
                    // State is collected inline, so only its current value is passed down to the
                    // services list.
                    PaymentServicesContent(
                        state = component.paymentServicesComponent.state.collectAsStateWithLifecycle().value,
                        onClick = component.paymentServicesComponent::onItemClicked,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    MyPaymentsContent(
                        state = component.myPaymentsComponent.state.collectAsStateWithLifecycle().value,
                        onPaymentOptionClick = showPaymentOptions,
                        onPaymentRepeatClick = component.myPaymentsComponent::repeatPayment,
                    )
                }
            }

            // Declared after the column so it draws on top, centred at the top of the refresh
            // area.
            PullRefreshIndicator(
                isRefreshing,
                refreshState,
                Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Shows a pager with the balance card on page 0 and the open-card page on page 1; when the balance
 * is in error it shows one non-swipeable page with only the open card.
 */
@Composable
fun TopHorizontalPager(
    balanceComponent: BalanceComponent,
    openJalleVioComponent: OpenJalleVioComponent,
    modifier: Modifier = Modifier
) {
    val balanceState by balanceComponent.state.collectAsStateWithLifecycle()
    // Kept as state so the pageCount lambda reads the latest count on recomposition; it starts at
    // two pages.
    val balancePagerCount = remember { mutableIntStateOf(2) }
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { balancePagerCount.intValue }
    )
    val replaceBalanceCard= remember{mutableStateOf(false)}

    // These assignments run during composition: Loading restores two pages with the balance card,
    // Error switches to one replaced page, and any other balance value leaves both flags as they
    // are.
    when(balanceState.balance){
        is BalanceState.Loading -> {
            replaceBalanceCard.value = false
            balancePagerCount.intValue = 2}
        is BalanceState.Error ->{
            replaceBalanceCard.value = true
            balancePagerCount.intValue = 1}
        else -> {}
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Keyed on pagerState, so the collector starts once for each pager state. Each page value
        // that snapshotFlow emits (the first value and every later change) calls onSwipeToCard
        // when it is page 1 or when the balance card is replaced.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (page == 1 || replaceBalanceCard.value) {
                    openJalleVioComponent.onSwipeToCard()
                }
            }
        }

        val configuration: Configuration = LocalConfiguration.current
        // With two pages each page is a fixed 320dp; with one page it fills the screen minus 32dp,
        // so a 360dp screen gives 328dp. Swiping is turned off when there is only one page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp),
            pageSize = if (balancePagerCount.intValue > 1) PageSize.Fixed(320.dp)
            else PageSize.Fixed(configuration.screenWidthDp.dp - 32.dp),
            pageSpacing = 24.dp,
            userScrollEnabled = balancePagerCount.intValue > 1
        ) { page ->
            if (needShowBalancePage(page, replaceBalanceCard.value)){
                BalanceCard(
                    state = balanceState,
                    onRetry = balanceComponent::retry,
                    onDetailsClick = balanceComponent::balanceDetails,
                )
            }
           else if(needShowOpenJalleVioPage(page, replaceBalanceCard.value)) {
                OpenJalleVio(
                    state = openJalleVioComponent.state,
                    onOpenJalleVio = openJalleVioComponent::openJalleVio,
                    modifier = (if (replaceBalanceCard.value) Modifier.fillMaxWidth()
                    else Modifier.width(
                        JalleVioSize.width
                    ))
                        .height(JalleVioSize.height)
                )
            }
        }
        Spacer(
            modifier = Modifier.height(8.dp),
        )

        // Reads the same pagerState, so the dots follow the page count and the current page.
        CustomPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
        )
    }
}

/**
 * Fills a rectangle starting at the draw origin with the given size, with only the top two corners
 * rounded and the bottom edge square, so the panel looks like a sheet.
 */
private fun DrawScope.drawRoundedBackground(
    cornerRadius: CornerRadius,
    size: Size,
    path: Path,
    color: Color,
) {
    // The path is shared across draws, so without this reset each frame would add another
    // rectangle to the ones already stored.
    path.reset()
    path.addRoundRect(
        RoundRect(
            Rect(
                offset = Offset(0f, 0f),
                size = size,
            ),
            topLeft = cornerRadius,
            topRight = cornerRadius,
        ),
    )
    drawPath(path, color)
}

/**
 * True only for page 0 while the balance card is not replaced; for example, (0, false) gives true
 * and (0, true) gives false.
 */
private fun needShowBalancePage(page: Int, replaceBalanceCard: Boolean): Boolean =
    page == 0 && !replaceBalanceCard

// When the balance card is replaced, the open-card page takes the first position.
private fun needShowOpenJalleVioPage(page: Int, replaceBalanceCard: Boolean): Boolean =
    (page == 1 && !replaceBalanceCard) || (page == 0 && replaceBalanceCard)
