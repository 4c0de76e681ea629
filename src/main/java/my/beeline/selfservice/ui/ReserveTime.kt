package my.beeline.selfservice.ui

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The day the number's reserve runs out, as "dd.MM.yyyy", from the server's reserveDate (its
 * date part, "yyyy-MM-dd…"). Text that does not start with such a date is shown as it came.
 */
internal fun getReserveTimeLeft(reserveDate: String): String {
    return try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(reserveDate.take(10))!!
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
    } catch (e: Exception) {
        reserveDate
    }
}
