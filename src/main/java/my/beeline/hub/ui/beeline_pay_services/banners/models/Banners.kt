/*
 * Wraps the BannerInfo list built by mapToBanners, kept in response order.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.models

data class Banners(
    val bannersList: List<BannerInfo>
)
