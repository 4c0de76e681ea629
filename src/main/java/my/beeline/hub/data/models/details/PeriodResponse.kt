/*
 * Wraps a nullable list of Period values, and as a data class it is compared by value.
 */
package my.beeline.hub.data.models.details

data class PeriodResponse(
    val periods: List<Period>?
)
