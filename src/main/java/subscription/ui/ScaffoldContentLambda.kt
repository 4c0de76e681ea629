/*
 * Builds the scaffold body inside the scaffold's padding. While state.isLoading is set, it shows
 * only a status view whose button calls onRetry. Otherwise it shows a tab row above a horizontal
 * pager. Both read the same PagerState, so the selected tab follows the pager's current page, and
 * each page's content comes from PagerContentLambda.
 */
package subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import designsystem.tabs.InitiumTabRow
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import app.welnetra.B2BServiceStatusContent
import purchase.OrderViewModel

class ScaffoldContentLambda(private val pagerState: PagerState, private val state: OrderViewModel.SubscriptionUiState, private val onRetry: () -> Unit, private val coroutineScope: CoroutineScope, private val onPageAction: (String, Boolean) -> Unit) {
    @Composable
    operator fun invoke(scaffoldPadding: PaddingValues) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
        ) {
            // currentPage is read during composition, so a page change recomposes this body and
            // updates the selected tab.
            val currentPage = pagerState.currentPage
            val colors = AppTheme.colors.background
            // state.status may be null here; then the title, message and action name passed to the
            // status view are all null.
            if (state.isLoading) {
                val status = state.status
                B2BServiceStatusContent(
                    true,
                    status?.title,
                    status?.message,
                    status?.actionName,
                    onButtonClick = onRetry
                )
            } else {
                val lineColor = colors.defaultColor
                // Keying remember on the color keeps the same draw callback across recompositions
                // and creates a new one only when the background color changes.
                val drawTopLine = remember(lineColor) { ColorDrawBehindLambda(lineColor) }
                // The tab content comes from OfferChipsLambda, which receives the same
                // currentPage, coroutineScope and pagerState, so the tabs can read and drive the
                // pager.
                InitiumTabRow(
                    selectedTabIndex = currentPage,
                    modifier = Modifier
                        .wrapContentHeight()
                        .drawBehind(drawTopLine),
                    tabs = { OfferChipsLambda(state, currentPage, coroutineScope, pagerState).invoke(currentComposer, 0) }
                )
                // weight(1f) gives the pager all the height left below the tab row. A new
                // PagerContentLambda is built for each page on every composition.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(AppTheme.colors.background.defaultColor)
                        .weight(1f)
                ) { page ->
                    with(PagerContentLambda(state, onPageAction)) { invoke(page) }
                }
            }
        }
    }
}
