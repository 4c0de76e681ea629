/*
 * Shows the pay tab's banners from a BannersViewModel state flow. The flow is collected into local
 * Compose state, which picks a shimmer placeholder while loading or the banner layout otherwise.
 * BannersLayout draws nothing for an empty list, a single padded BannerItem for one banner, and a
 * swipeable pager with a page indicator for two or more. Callers receive both clicks and
 * visibility reports as BannerInfo callbacks, and visibility is reported when a banner becomes the
 * shown one.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.composeElements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.banners.BannersViewModel
import my.beeline.hub.ui.beeline_pay_services.banners.models.BannerInfo
import my.beeline.hub.ui.beeline_pay_services.banners.models.Banners

/**
 * Spacing shared by the loaded layouts below, used above the banners and around the pager
 * indicator.
 */
val bannersTopPadding = 16.dp
val indicatorTopPadding = 8.dp
val simmerPadding = 16.dp

@Composable
fun BannersInPayTabComposeScreen(
    bannersViewModel: BannersViewModel, onItemClick: (bannerInfo: BannerInfo) -> Unit,
    onItemVisible: (bannerInfo: BannerInfo) -> Unit
) {
    // Both values survive recomposition; the empty starting list means nothing is drawn until a
    // Success arrives.
    var isLoading by remember { mutableStateOf(false) }
    var banners by remember { mutableStateOf(Banners(listOf())) }
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow; collectLatest drops unfinished handling when a newer state comes in.
    LaunchedEffect(key1 = bannersViewModel.flow) {
        bannersViewModel.flow.collectLatest { state ->
            when (state) {
                is BannersViewModel.State.Success -> {
                    isLoading = false
                    banners = state.banners
                }
                is BannersViewModel.State.Error -> {
                    // The banner list is left as it was, so an error after a success keeps showing
                    // the earlier banners.
                    isLoading = false
                }
                is BannersViewModel.State.Loading -> {
                    isLoading = true
                }
            }
        }
    }
    if (isLoading) {
        BannersSimmerLayout()
    } else {
        BannersLayout(banners, onItemClick, onItemVisible)
    }

}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannersLayout(
    banners: Banners, onItemClick: (bannerInfo: BannerInfo) -> Unit,
    onItemVisible: (bannerInfo: BannerInfo) -> Unit
) {
    // An empty list renders nothing and never calls onItemVisible.
    if (banners.bannersList.isNotEmpty()) {
        if (banners.bannersList.size > 1) {
            Column(
                modifier = Modifier
                    .padding(top = bannersTopPadding)
                    .background(InitiumTheme.colors.backgroundColors.primary),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val pagerState = rememberPagerState(0)
                // Reports the banner on the current page as visible
                LaunchedEffect(key1 = pagerState, key2 = banners) {
                    // snapshotFlow emits the starting page at once and again after each page
                    // change. Page 0 is therefore reported on entry, and a swipe to page 2 reports
                    // bannersList[2]. getOrNull skips a page index past the end of the list.
                    snapshotFlow { pagerState.currentPage }
                        .collect { page ->
                            banners.bannersList.getOrNull(page)?.let(onItemVisible)
                        }
                }
                HorizontalPager(count = banners.bannersList.size, state = pagerState) { page ->
                    BannerItem(banner = banners.bannersList[page],
                        onItemClick = { onItemClick(banners.bannersList[page]) })
                }
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = indicatorTopPadding),
                    activeColor = InitiumTheme.colors.primaryAccentColor,
                    inactiveColor = InitiumTheme.colors.borderColors.default
                )
            }

        } else {
            // Keyed on Unit, so this runs once when the single-banner branch enters composition,
            // not again for a new single banner while the branch stays shown.
            LaunchedEffect(Unit) {
                onItemVisible(banners.bannersList.first())
            }
            Surface(
                modifier = Modifier.padding(
                    top = bannersTopPadding,
                    bottom = indicatorTopPadding
                ),
                color = InitiumTheme.colors.backgroundColors.primary
            ) {
                BannerItem(banner = banners.bannersList.first(),
                    onItemClick = { onItemClick(banners.bannersList.first()) })
            }

        }
    }
}

@Composable
fun BannersSimmerLayout() {
    // Placeholder shown while the state is Loading, padded equally on every side.
    Surface(
        modifier = Modifier.padding(simmerPadding),
        color = InitiumTheme.colors.backgroundColors.primary
    ) {
        BannerSimmerComposable()
    }
}
