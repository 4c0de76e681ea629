/*
 * Read-only pair of a nullable name and a nullable Value2, used for each figure in PostpaidTotal.
 */
package my.beeline.hub.data.models.details

import my.beeline.hub.data.models.dashboard.Value2

class PostpaidExpenses(
    val name: String?,
    val value: Value2?
)
