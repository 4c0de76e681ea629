package app.utils

import identification.DateUtils
import java.text.ParseException

/**
 * Whether [date] falls after [other], both in the fields' `ddMMyyyy` form. A date that does not
 * parse (blank or half typed) is in no order, so the answer is false.
 */
fun isDateAfter(date: String, other: String): Boolean =
    try {
        DateUtils.parseDate(date).after(DateUtils.parseDate(other))
    } catch (e: ParseException) {
        false
    }
