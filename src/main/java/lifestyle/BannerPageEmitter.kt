/*
 * Collects page indices, looks up the banner at each index and passes it to onBannerClick, doing
 * nothing when the callback is null.
 */
package lifestyle

import app.lifestyle.LifestyleBannerInfo
import app.lifestyle.LifestyleBanners
import kotlinx.coroutines.flow.FlowCollector

class BannerPageEmitter(
    private val onBannerClick: ((LifestyleBannerInfo) -> Unit)?,
    private val banners: LifestyleBanners,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onBannerClick?.invoke(banners.bannersList[value])
    }
}
