/*
 * Pairs a non-negative year with the list of its active months.
 */
package my.beeline.hub.libraries.monthpicker

import androidx.annotation.IntRange

data class ActiveYear(
    @IntRange(from = 0) val year: Int,
    val months: List<ActiveMonth>,
)
