/*
 * Groups periods in an untyped list with an icon string and message text.
 */
package dto.transaction

data class DorleRenAvailablePeriods(
    val periods: ArrayList<*>?,
    val icon: String?,
    val message: String?,
)
