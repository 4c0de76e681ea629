/*
 * Builds the scaffold body of the consumption screen: a tab row above a horizontal pager, both
 * driven by one PagerState. Tabs and pages are both indexed through state.pages, so tabsTitle must
 * follow the same order as the pages. A tab click launches an animated scroll in the supplied
 * scope. The pager renders one section per ConsumptionType and shows a shimmer placeholder in
 * place of the section while state.isLoading is true.
 */
package app.dorleren.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import consumption.ConsumptionContract.ConsumptionState
import consumption.ConsumptionContract.ConsumptionType
import consumption.ConsumptionContract.TransactionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme
import designsystem.tabs.InitiumTextTab
import designsystem.tabs.InitiumTabRow
import ui.sections.balanceSectionContent
import ui.sections.BalanceSectionShimmer
import ui.sections.CallsSectionContent
import ui.sections.InternetSectionContent
import ui.sections.ResourceSectionShimmer
import ui.sections.renderSmsSection

/**
 * Only the returned lambda is composable, so callers pass it as the scaffold content, and the
 * padding arrives when the scaffold invokes it.
 */
@ExperimentalFoundationApi
internal fun ScaffoldContent(
    pagerState: PagerState,
    state: ConsumptionState,
    scope: CoroutineScope,
    onRetry: () -> Unit,
    onAction: (TransactionDetails) -> Unit,
): @Composable (PaddingValues) -> Unit = { scaffoldPadding ->
    val colors = AppTheme.colors

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding)
            .then(Modifier.background(
                color = colors.surface.on.defaultColor.lvl2,
                shape = RectangleShape
            )),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // selectedTabIndex follows pagerState.currentPage, so swiping the pager also moves the tab
        // highlight.
        InitiumTabRow(
            selectedTabIndex = pagerState.currentPage
        ) {
            // One tab per page; a click scrolls the pager to that page
            state.pages.forEachIndexed { index, _ ->
                InitiumTextTab(
                    title = state.localization.tabsTitle[index],
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            // Launched in the caller's scope because the animated scroll suspends
                            // and the click handler cannot.
                            pagerScrollCoroutine(pagerState, index)
                        }
                    }
                )
            }
        }

        // weight(1f) gives the pager the column height left below the tabs. Each page index looks
        // up its type in state.pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            when (state.pages[page]) {
                // Balance has its own shimmer, while internet, calls and SMS share
                // ResourceSectionShimmer.
                ConsumptionType.BALANCE -> {
                    if (state.isLoading) {
                        BalanceSectionShimmer()
                    } else {
                        // On every page, onRetry is passed as onSelectPeriodClick and onAction as
                        // onTransactionClick.
                        balanceSectionContent(
                            state = state,
                            onSelectPeriodClick = onRetry,
                            onTransactionClick = onAction,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                ConsumptionType.INTERNET -> {
                    if (state.isLoading) {
                        ResourceSectionShimmer()
                    } else {
                        InternetSectionContent(
                            state = state,
                            onSelectPeriodClick = onRetry,
                            onTransactionClick = onAction,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
                ConsumptionType.CALLS -> {
                    if (state.isLoading) {
                        ResourceSectionShimmer()
                    } else {
                        CallsSectionContent(
                            state = state,
                            onSelectPeriodClick = onRetry,
                            onTransactionClick = onAction,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                ConsumptionType.SMS -> {
                    if (state.isLoading) {
                        ResourceSectionShimmer()
                    } else {
                        renderSmsSection(
                            state = state,
                            onSelectPeriodClick = onRetry,
                            onTransactionClick = onAction,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

            }
        }
    }
}
