/*
 * Draws a subscriptions screen from a State value: a modal bottom sheet wraps a scaffold that
 * holds a top bar and a tabbed horizontal pager. The screen reads the title, tab names, page count
 * and both service lists from State. It keeps only UI state of its own, which is the sheet state,
 * the pager state and a coroutine scope. Item clicks and back presses go out through the
 * callbacks. The tab row and the pager share one PagerState, so tapping a tab animates the pager
 * and swiping the pager moves the tab highlight.
 */
package my.beeline.hub.feature.subscription.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.subscription.api.SubscriptionComponent.State
import my.beeline.hub.feature.subscription.ui.component.SubsListContent

/**
 * Builds the whole screen from state; the String passed to onClick comes from SubsListContent and
 * is forwarded unchanged.
 */
@Composable
fun SubscriptionScreen(
    state: State,
    onClick: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet starts Hidden, and skipHalfExpanded means it moves only between hidden and fully
    // expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // The page count is given as a lambda, so the pager reads it again as pagesList changes; with
    // the two pages the view model builds, the count is 2.
    val pagerState = rememberPagerState(pageCount = { state.pagesList.size })
    // This scope is tied to the composition, and tab clicks need it because animateScrollToPage is
    // a suspend function; work still running is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetShape = shape,
        sheetContent = { Crossfade(targetState = state.isSheetLoading) { } }
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SubscriptionTopBar(
                    state,
                    onBackClick
                )
            },
            content = { SubscriptionPages(pagerState, state, scope, onClick) }
        )
    }
}

/**
 * The title bar: the screen's title and a back arrow that calls onBackClick.
 */
@Composable
private fun SubscriptionTopBar(state: State, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = state.localization.title) },
        navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletons.lambda2) },
    )
}

/**
 * One tab per page over the pager: page 0 lists the available services, page 1 the connected ones.
 */
@Composable
private fun SubscriptionPages(pagerState: PagerState, state: State, scope: CoroutineScope, onClick: (String) -> Unit) {
    Column {
        // The selected tab follows currentPage, so a swipe on the pager also moves the tab
        // indicator.
        TabRow(selectedTabIndex = pagerState.currentPage) {
            state.pagesList.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = page.name) },
                )
            }
        }
        // Page 0 shows availibleList and any other index shows connectedServices; the view model
        // starts both lists as null.
        HorizontalPager(state = pagerState) { page ->
            SubsListContent(onClick = onClick, items = if (page == 0) state.availibleList else state.connectedServices)
        }
    }
}

@Composable
internal fun LoadingBox() {
    // A fixed 400dp square keeps the spinner centred in a stable area.
    Box(
        modifier = Modifier.size(400.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = InitiumTheme.colors.primaryAccentColor,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Previews the loading spinner inside the app theme.
 */
@Composable
private fun Preview() {
    InitiumTheme {
        LoadingBox()
    }
}
