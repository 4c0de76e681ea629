package banners

import banner.info.BannerInfo

/** The pay-tab banners in the order the Telco backend gives them. */
data class Banners(val banners: List<BannerInfo>)
