/*
 * Holds a nullable offer id string and a nullable integer position.
 */
package my.beeline.hub.data.stories.models

data class AnalyticsDataDto(
    val blsOfferId: String?,
    val blsPosition: Int?
)
