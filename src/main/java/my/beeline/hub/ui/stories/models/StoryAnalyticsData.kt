/*
 * Analytics values for one story; only offerId and blsPosition have no default.
 */
package my.beeline.hub.ui.stories.models

data class StoryAnalyticsData(
    val offerId: String,
    val blsPosition: Int,
    val price: Double = 0.0,
    val blsScore: Int = 0,
    val productTypeGroup: String? = null,
    val catalog: String? = null,
    val blsChannelId: String? = null
)
