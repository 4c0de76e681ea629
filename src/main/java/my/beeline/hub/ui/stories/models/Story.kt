/*
 * Holds the data for one story screen: optional images, text, analytics data, offer actions and
 * optional activation and delivery URLs.
 */
package my.beeline.hub.ui.stories.models

import my.beeline.hub.coredata.models.TelcoAction

/**
 * Only actions is a var, so it can be replaced after construction.
 */
data class Story(
    val id: String,
    val backgroundUrl: String?,
    val foregroundUrl: String?,
    val analyticsData: StoryAnalyticsData,
    val title: String = "",
    val text: String = "",
    val blsSalesChannelId: String? = null,
    val deferredConnectionAllowed: Boolean? = null,
    var actions: List<TelcoAction> = emptyList(),
    val activateUrl: String? = null,
    val deliveryUrl: String? = null
)
