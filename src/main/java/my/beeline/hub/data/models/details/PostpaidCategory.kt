/*
 * Read-only holder of nullable type, icon URL, title and description strings and a nullable
 * Value2, compared by reference because it is not a data class.
 */
package my.beeline.hub.data.models.details

import my.beeline.hub.data.models.dashboard.Value2

class PostpaidCategory(
    val type: String?,
    val iconUrl: String?,
    val title: String?,
    val description: String?,
    val value: Value2?
)
