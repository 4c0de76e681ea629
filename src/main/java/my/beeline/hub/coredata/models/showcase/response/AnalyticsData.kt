/*
 * Wraps one nullable integer position; as a plain class, it compares by identity rather than by
 * value.
 */
package my.beeline.hub.coredata.models.showcase.response

class AnalyticsData(
    val blsPosition:Int?
)
