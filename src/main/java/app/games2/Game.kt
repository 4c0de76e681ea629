/*
 * Holds one game entry: its display data, deeplink and the optional identifiers passed on when a
 * click is reported.
 */
package app.games2

data class Game(
    val id: String,
    val title: String,
    val imageUrl: String,
    val deeplink: String,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
)
