/*
 * Builds the messenger root's bars: TopBar reads the title from the root state, and
 * PagerTabContent returns the scaffold body lambda that stacks a tab row over a HorizontalPager
 * sharing one PagerState. Tabs and pager stay in step through that state: a tab click animates the
 * pager in coroutineScope, and a swipe changes currentPage, which moves the selected tab.
 */
package my.beeline.hub.feature.messenger.ui.root

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.NotificationListContentProvider
import my.beeline.hub.feature.messenger.ui.root.di.MessengerComponent

/** The messenger's top bar: the title of the root state. */
@Composable
internal fun TopBar(state: State<MessengerComponent.State>) {
    // state.value is read inside the title lambda, so a change of root state recomposes only the
    // title.
    TopAppBar(
        title = { Text(text = state.value.title, style = InitiumTheme.typography.h4) },
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        contentColor = InitiumTheme.colors.textColors.primary,
    )
}

/**
 * The body of the messenger's scaffold: a tab row of the pages (a dot marks a page with news) over
 * a pager that shows each page through [PagerPageContent]; a tab click scrolls the pager to its page.
 */
internal fun PagerTabContent(
    pagerState: PagerState,
    pages: List<MessengerComponent.State.Page>,
    coroutineScope: CoroutineScope,
    component: MessengerComponent,
    provider: NotificationListContentProvider,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // With no pages the tab row is left out, since coerceIn(0, pages.size - 1) would get an
        // empty range and throw.
        if (pages.isNotEmpty()) {
            // currentPage is clamped to the last page: if pages shrinks to 2 while the pager sits
            // on page 4, the indicator moves to tab 1.
            TabRow(
                selectedTabIndex = pagerState.currentPage.coerceIn(0, pages.size - 1),
                backgroundColor = InitiumTheme.colors.backgroundColors.primary,
                contentColor = InitiumTheme.colors.primaryAccentColor,
            ) {
                // Each tab's click launches animateScrollToPage in the given scope, because the
                // scroll suspends and cannot run in the click handler itself.
                pages.forEachIndexed { index, page ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        text = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(text = page.title, color = InitiumTheme.colors.textColors.primary)
                                // A page with hasBadge gets a 6dp accent dot 4dp after its title.
                                if (page.hasBadge) {
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .size(6.dp)
                                            .background(InitiumTheme.colors.primaryAccentColor, CircleShape)
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
        // Rebuilt on each composition of this lambda from the current pages, component and
        // provider; HorizontalPager passes it only a page index.
        val pageContent = PagerPageContent(pages, component, provider)
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            with(pageContent) { Page(page) }
        }
    }
}
