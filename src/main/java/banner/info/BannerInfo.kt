/*
 * Immutable banner content with its identifiers; the image, button, deeplink, campaign and
 * activity fields may be null.
 */
package banner.info

data class BannerInfo(
    val title: String,
    val body: String,
    val imageUrl: String?,
    val buttonText: String?,
    val deeplink: String?,
    val analyticsEvent: String,
    val bannerId: String,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
)
