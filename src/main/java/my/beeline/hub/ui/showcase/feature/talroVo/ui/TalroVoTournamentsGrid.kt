/*
 * Lays out a titled sport-event rail as a horizontal pager with two events stacked per page, a
 * divider between each pair and dot indicators when there is more than one page. Item taps become
 * ClickData carrying the event's eventUrl with the PRODUCT_ITEM source, while alarm taps hand the
 * event itself to the caller. The shared uiState is passed unchanged to every item.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.components.DotIndicator
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.talroVoMockItems

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TalroVoTournamentsGrid(
    uiState: SportShowcaseComponent.State,
    content: TalroVo,
    onItemClick: (ClickData) -> Unit,
    onAlarmClick: (TalroVoEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no events nothing is emitted at all, not even the title, which also keeps the pager
    // from being built with zero pages.
    if (content.talroVoEvent.isEmpty()) return
    // Two events per pager page
    val chunkedEvent = content.talroVoEvent.chunked(2)
    val layoutInfo = content.layoutInfo
    // The page count comes from the chunk list: five events chunk into sizes 2, 2 and 1, giving
    // three pages.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) { chunkedEvent.size }

    // The caller's modifier is not applied here; it goes to the inner column below the title, so
    // the title's padding stays fixed.
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = layoutInfo.translationTitle,
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary
        )
        Column(modifier = modifier.padding(top = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(
                modifier = Modifier.wrapContentSize(),
                state = pagerState
            ) { page ->
                Column {
                    // getOrNull guards the lookup, though chunked never yields an empty chunk, so
                    // the first slot always has an item.
                    chunkedEvent[page].getOrNull(0)?.let {
                        TalroVoTournamentsGridItem(
                            uiState,
                            it,
                            onItemClick = { onItemClick(ClickData(it.eventUrl, NavigationSource.PRODUCT_ITEM)) },
                            onAlarmClick = onAlarmClick
                        )
                    }
                    // Only a full pair draws the divider; in the five-event example the last page
                    // shows one item with no divider under it.
                    chunkedEvent[page].getOrNull(1)?.let {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            color = InitiumTheme.colors.borderColors.disabled
                        )
                        TalroVoTournamentsGridItem(
                            uiState,
                            it,
                            onItemClick = { onItemClick(ClickData(it.eventUrl, NavigationSource.PRODUCT_ITEM)) },
                            onAlarmClick = onAlarmClick
                        )
                    }
                }
            }
            // A single page gets no indicator.
            if (chunkedEvent.size > 1) {
                // targetPage moves the selected dot as soon as a swipe heads toward a page, before
                // the scroll settles.
                DotIndicator(
                    count = chunkedEvent.size,
                    modifier = Modifier.padding(top = 12.dp),
                    selectedIndex = pagerState.targetPage,
                    activeColor = InitiumTheme.colors.buttonColors.neutralPressed
                )
            }
        }
    }
}

/**
 * The preview shows the mock rail's events with blank labels.
 */
@Preview(showBackground = true)
@Composable
private fun TalroVoTournamentsGridPreview() {
    InitiumTheme {
        TalroVoTournamentsGrid(
            uiState = SportShowcaseComponent.State("", "", "", "", "", "", "", "", ""),
            content = talroVoMockItems,
            onItemClick = {},
            onAlarmClick = {}
        )
    }
}
