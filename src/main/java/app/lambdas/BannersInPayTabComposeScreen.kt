/*
 * Shows the banners from BannersViewModel: a padded empty surface while loading, a swipeable pager
 * when there are several banners, one card when there is exactly one, and nothing when the list is
 * empty. The screen copies each uiState emission into two remembered values, isLoading and
 * bannerList, and the layout is chosen from them. Both layouts report the banner on screen through
 * onItemVisible and pass a tapped banner to onItemClick.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import banner.info.BannerInfo
import banner.info.BannerList
import app.ui.surface.Surface
import my.beeline.hub.designsystem.foundation.InitiumTheme
import ui.velvivia.BannersViewModel
import theme.AppTheme
import util.flow.asState
import util.flow.collectFlow

val largeSpacing = 16.dp
val smallSpacing = 8.dp
/**
 * Same value as largeSpacing, applied to every side of the loading surface.
 */
val simmerHeight = largeSpacing

@Composable
fun BannersInPayTabComposeScreen(
    bannersViewModel: BannersViewModel,
    onItemClick: (item: BannerInfo) -> Unit,
    onItemVisible: (item: BannerInfo) -> Unit
) {
    // Starts false, so before the first state arrives the empty list branch is rendered, which
    // draws nothing.
    var isLoading by remember {
        mutableStateOf(false)
    }
    // Only LoadedState replaces this list, so it keeps the last loaded banners through later
    // loading and error states.
    var bannerList by remember {
        mutableStateOf(BannerList(emptyList()))
    }
    // Used only as the key of the effect below, so a new value restarts the collector.
    val loadingState = bannersViewModel.uiState.asState()

    LaunchedEffect(loadingState) {
        // Maps each emitted state onto the two remembered values, and their change triggers
        // recomposition.
        bannersViewModel.uiState.asState().collectFlow {
            when (it) {
                is BannersViewModel.BannersState.LoadedState -> {
                    isLoading = false
                    bannerList = it.banners
                }

                is BannersViewModel.BannersState.LoadingState -> {
                    isLoading = true
                }

                is BannersViewModel.BannersState.ErrorState -> {
                    // The list is not cleared here, so any previously loaded banners are shown
                    // again.
                    isLoading = false
                }
            }
        }
    }

    if (isLoading) {
        BannersSimmerLayout()
    } else {
        BannersLayout(
            banners = bannerList,
            onItemClick = onItemClick,
            onItemVisible = onItemVisible
        )
    }
}

@Composable
fun BannersLayout(
    banners: BannerList,
    onItemClick: (item: BannerInfo) -> Unit,
    onItemVisible: (item: BannerInfo) -> Unit
) {
    // An empty list produces no layout and no padding at all.
    if (banners.items.isNotEmpty()) {
        // The pager is used only for two or more banners; a single banner gets a plain card
        // without an indicator.
        if (banners.items.size > 1) {
            Column(
                modifier = Modifier
                    .padding(top = largeSpacing)
                    .background(
                        color = AppTheme.colors.surface.holder.levels.lvl1,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val pagerState = rememberPagerState()
                // Keyed on pagerState and banners, so a new list restarts this collector with
                // the new list captured.
                LaunchedEffect(pagerState, banners) {
                    // snapshotFlow emits the current page once, then again whenever it changes.
                    // For three banners, swiping to page 2 reports items[2]. getOrNull skips a
                    // page index that falls outside the captured list.
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        banners.items.getOrNull(page)?.let(onItemVisible)
                    }
                }
                HorizontalPager(
                    count = banners.items.size,
                    state = pagerState,
                ) {
                    // The page index runs from 0 to count minus 1, so direct indexing stays in
                    // range.
                    BannerCard(item = banners.items[it]) {
                        onItemClick(banners.items[it])
                    }
                }
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = smallSpacing),
                    activeColor = AppTheme.system.controls.indicator.active,
                    inactiveColor = AppTheme.colors.label.secondary
                )
            }
        } else {
            // Keyed on Unit, so this runs once when the single-banner branch enters composition.
            LaunchedEffect(Unit) {
                onItemVisible(banners.items.first())
            }
            Surface(
                modifier = Modifier.padding(
                    top = largeSpacing,
                    bottom = smallSpacing
                ),
                color = InitiumTheme.colors.surface.holder.levels.lvl1
            ) {
                // first() and items[0] refer to the same banner.
                BannerCard(item = banners.items.first()) {
                    onItemClick(banners.items[0])
                }
            }
        }
    }
}

@Composable
fun BannersSimmerLayout() {
    // The loading placeholder has no content, only padding and the level 1 surface color.
    Surface(
        modifier = Modifier.padding(simmerHeight),
        color = InitiumTheme.colors.surface.holder.levels.lvl1
    ) {
    }

}
