/*
 * Holds one showcase game entry: image, title, links and campaign identifiers.
 */
package my.beeline.hub.showcase.models.games

import my.beeline.hub.coredata.models.showcase.response.AnalyticsData

/**
 * Every value may be null; only activateUrl has a default, so Kotlin callers may omit it.
 */
data class GameDto (
    val analyticsData: AnalyticsData?,
    val id: String?,
    val imageUrl: String?,
    val title: String?,
    val url: String?,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
    val activateUrl: String? = null
)
