/*
 * Wraps a single zero-based month index, limited to 0 through 11.
 */
package my.beeline.hub.libraries.monthpicker

import androidx.annotation.IntRange

data class ActiveMonth(
    @IntRange(from = 0, to = 11) val month: Int,
)
