/*
 * Holds one banner's text, image, button label, link and analytics event, all optional.
 */
package app.lifestyle

data class LifestyleBannerInfo(
    val title: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val deeplink: String? = null,
    val analyticsEvent: String? = null
)
