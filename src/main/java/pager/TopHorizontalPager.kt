/*
 * Lays out a horizontal pager of up to two cards with a page indicator below it, driven by the
 * balance and simply presenter states taken from PagerComponent. TopHorizontalPager reads both
 * states and sets the page count and the single-page flag from the balance loading and error
 * flags. It then starts PagerSnackEffect keyed on the pager state. TopHorizontalPagerContent
 * renders the pages: the balance card on page 0 and the simply card on page 1, or the simply card
 * alone on page 0 when there is one page. Loading and availability choose between JalleVioContent
 * and the contract presenter's OpenJalleVio.
 */
package pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.compose.lambdas.BottomSheetSlot
import app.header.ui.PagerCardHeight
import app.header.ui.PagerCardWidth
import app.jallevio.ui.OpenJalleVio
import app.ui.layout.CustomPagerIndicator
import balance.widgets.BalanceCard
import simply.card.JalleVioContent

@Composable
fun TopHorizontalPager(
    component: PagerComponent,
    snackBarHostState: BottomSheetSlot,
    modifier: Modifier = Modifier
) {
    // collectAsState turns the presenters' state streams into Compose State, so any change
    // recomposes this function.
    val balancePresenter = component.balancePresenter()
    val simplyPresenter = component.simplyPresenter()
    val balanceState = balancePresenter.getState().collectAsState()
    val simplyState = simplyPresenter.getState().collectAsState()
    // Read from the current state value, so it is refreshed only when this function recomposes.
    val stateHolder = simplyState.value.featureState
    // Starts at two pages; the when block below drops it to one on a balance error and restores
    // two while loading.
    val pageCount = remember { mutableIntStateOf(2) }
    // The remembered lambda reads the live count, so the pager follows later changes without
    // creating a new state.
    val pageCountState = remember { { pageCount.intValue } }
    val pagerState = rememberPagerState(pageCount = pageCountState)
    val shouldShowSnack = remember { mutableStateOf(false) }
    when {
        // These writes run during composition on each recomposition; with neither loading nor an
        // error, both values keep what they last held.
        balanceState.value.cardAttachStateIsLoading || balanceState.value.balanceIsLoading -> {
            shouldShowSnack.value = false
            pageCount.intValue = 2
        }

        // An error collapses the pager to one page and sets shouldShowSnack, which also lets
        // PagerSnackEffect fire on page 0.
        balanceState.value.balanceError != null || balanceState.value.cardAttachStateError != null -> {
            shouldShowSnack.value = true
            pageCount.intValue = 1

        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed only on pagerState, so the effect keeps the stateHolder captured at launch, while
        // simplyState is passed as State and read live.
        LaunchedEffect(pagerState) {
            PagerSnackEffect(
                pagerState = pagerState,
                shouldShow = shouldShowSnack,
                stateHolder = stateHolder,
                component = component,
                snackState = simplyState
            )
        }

        // useNewLayout is true while loading, or when the feature is available and has not failed;
        // e.g. isLoading false, isAvailable true, fail true gives false, so OpenJalleVio is shown.
        TopHorizontalPagerContent(
            pagerState = pagerState,
            pageCount = pageCount,
            useNewLayout = simplyState.value.isLoading ||
                    (stateHolder.isAvailable && !stateHolder.fail),
            singlePage = shouldShowSnack.value,
            component = component,
            snackBarHostState = snackBarHostState,
        )
        Spacer(modifier = Modifier.height(8.dp))
        CustomPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.fillMaxWidth().height(24.dp)
        )
    }
}

/**
 * Collects both presenter states again itself, while the page choice and layout flags come from
 * the caller.
 */
@Composable
fun TopHorizontalPagerContent(
    pagerState: PagerState,
    pageCount: MutableIntState,
    useNewLayout: Boolean,
    singlePage: Boolean,
    component: PagerComponent,
    snackBarHostState: BottomSheetSlot,
) {
    val simplyPresenter = component.simplyPresenter()
    val balancePresenter = component.balancePresenter()
    val simplyContractPresenter = component.simplyContractPresenter()
    val balanceState = balancePresenter.getState().collectAsState().value
    val simplyState = simplyPresenter.getState().collectAsState().value
    val paddingValues = PaddingValues(start = 16.dp)
    val configuration = LocalConfiguration.current
    // With more than one page, each page is a fixed 320 dp and swiping is on; with one page it
    // spans the screen width minus 32 dp, e.g. a 360 dp screen gives 328 dp, and swiping is off.
    HorizontalPager(
        state = pagerState,
        modifier = if (pageCount.intValue > 1) Modifier.fillMaxWidth() else Modifier.fillMaxWidth(),
        contentPadding = paddingValues,
        pageSize = PageSize.Fixed(
            if (pageCount.intValue > 1) 320.dp else configuration.screenWidthDp.dp - 32.dp
        ),
        pageSpacing = if (pageCount.intValue > 1) 24.dp else 24.dp,
        userScrollEnabled = pageCount.intValue > 1
    ) { page ->
        when {
            // The caller sets pageCount and singlePage together, so the balance card only appears
            // in the two-page case.
            page == 0 && !singlePage -> {
                BalanceCard(
                    balanceState,
                    balancePresenter::onBindChanged,
                    balancePresenter::setBalanceVisible,
                    null,
                    balancePresenter::onBack
                )
            }

            // && binds tighter than ||, so this reads (page 1 and two pages) or (page 0 and one
            // page).
            page == 1 && !singlePage || page == 0 && singlePage -> {
                if (useNewLayout) {
                    JalleVioContent(
                        state = simplyState,
                        snackBarHostState = snackBarHostState,
                        onCardNumberChanged = simplyPresenter::onCardNumberChanged,
                        onBack = simplyPresenter::onBack,
                        modifier = Modifier.run {
                            // Modifier.run returns the lambda result, so fillMaxSize or width is
                            // kept and the height is applied after it.
                            if (singlePage) fillMaxSize() else
                                width(PagerCardWidth)
                        }.height(PagerCardHeight)
                    )
                } else {
                    OpenJalleVio(
                        state = simplyContractPresenter.getState(),
                        onPrimaryClick = simplyContractPresenter::onPrimaryClick,
                        modifier = Modifier.run {
                            if (singlePage) fillMaxSize() else
                                width(PagerCardWidth)
                        }.height(PagerCardHeight)
                    )
                }
            }
        }
    }
}
