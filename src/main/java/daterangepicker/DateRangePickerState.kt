/*
 * Holds the picker's selected start and end in millis, each null when unset, plus the locale.
 */
package daterangepicker

import java.util.Locale

internal data class State(
    val selectedStartDateMillis: Long?,
    val selectedEndDateMillis: Long?,
    val locale: Locale
)
