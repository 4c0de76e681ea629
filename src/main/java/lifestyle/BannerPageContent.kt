/*
 * Renders one pager page by reading the banner at index page from banners.bannersList and passing
 * its title, body, button text and image URL to BannerItem. Clicking the item reports that same
 * banner to onBannerClick.
 */
package lifestyle

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.lifestyle.LifestyleBannerInfo
import app.lifestyle.LifestyleBanners

@Composable
internal fun PagerScope.BannerPageContent(
    page: Int,
    banners: LifestyleBanners,
    onBannerClick: ((LifestyleBannerInfo) -> Unit)?,
    pagerState: PagerState,
) {
    val info = banners.bannersList[page]
    val title = info.title
    val description = info.body
    // A null buttonText becomes an empty string.
    val button = info.buttonText ?: ""
    val imageUrl = info.imageUrl
    BannerItem(
        onClick = { onBannerClick?.invoke(banners.bannersList[page]) },
        pagerState = pagerState,
        title = title,
        subtitle = description,
        buttonText = button,
        imageUrl = imageUrl,
    )
}
