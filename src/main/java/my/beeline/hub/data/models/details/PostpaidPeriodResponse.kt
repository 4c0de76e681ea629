/*
 * Holds a non-null Set of Date values, so it can hold each distinct date at most once.
 */
package my.beeline.hub.data.models.details

import java.util.Date

class PostpaidPeriodResponse(
    val periods: Set<Date>,
)
