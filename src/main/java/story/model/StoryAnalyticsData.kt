/*
 * Carries the offer identifier and position a story reports, with price and score defaulting to
 * zero.
 */
package story.model

data class StoryAnalyticsData(
    val offerId: String,
    val blsPosition: Int,
    val price: Double = 0.0,
    val blsScore: Int = 0,
    val productTypeGroup: String? = null,
    val catalog: String? = null,
    val blsChannelId: String? = null
)
