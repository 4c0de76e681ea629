/*
 * Immutable display data for one banner, built by mapToBanners; only title and body have no
 * default value.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.models

data class BannerInfo(
    val title: String,
    val body: String,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val deeplink: String? = null,
    val analyticsEvent: String = "",

    val bannerId: String = "",
    val deliveryUrl: String? = null,
    val activateUrl: String? = null
)
