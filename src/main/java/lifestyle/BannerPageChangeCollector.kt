package lifestyle

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.lifestyle.LifestyleBannerInfo
import app.lifestyle.LifestyleBanners

// Reports the banner of every page the pager moves to.
internal suspend fun BannerPageChangeCollector(
    pagerState: PagerState,
    onBannerClick: ((LifestyleBannerInfo) -> Unit)?,
    banners: LifestyleBanners,
) {
    // snapshotFlow emits the first page at once and then only when currentPage changes, so
    // repeated settles on one page report it once.
    snapshotFlow { pagerState.currentPage }
        .collect(BannerPageEmitter(onBannerClick, banners))
}
