/*
 * Holds one service entry's display, link, badge and campaign data.
 */
package app.services4

/**
 * linkType is kept as a plain string; ServicesComponent finds entries by id and reads labelText,
 * campaignId and isPartnerService to pick tracking and partner handling.
 */
data class Service(
    val id: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val imageUrl: String,
    val link: String,
    val linkType: String,
    val analyticsEvent: String,
    val categoryId: String?,
    val labelText: String?,
    val isTopAction: Boolean,
    val labelColor: String,
    val isPartnerService: Boolean,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?
)
