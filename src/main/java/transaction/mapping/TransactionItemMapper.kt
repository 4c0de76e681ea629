/*
 * Builds a history model from a possibly null transaction item, parsing its dateTime once and
 * deriving a local date string and an hour-minute time; a failed parse or format leaves those null
 * or empty.
 */
package transaction.mapping

import app.phone.DateFormatPattern
import app.phone.DateFormatter
import app.ui.adapters.TransactionHistoryHolder
import my.beeline.hub.data.models.details.TransactionItem
import java.text.SimpleDateFormat
import java.util.Date

object TransactionItemMapper {

    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    fun mapTransactionItem(
        item: TransactionItem?,
        localDateFormat: SimpleDateFormat
    ): TransactionHistoryHolder.TransactionHistoryModel {
        // A missing date makes parse throw, which leaves the date unset
        val date: Date? = try {
            isoDateFormat.parse(item?.dateTime)
        } catch (e: Exception) {
            null
        }

        val formattedDate = try {
            date?.let {
                // A failure of the caller's format is caught on its own, so the time can still be
                // shown.
                localDateFormat.format(it)
            }
        } catch (e: Exception) {
            null
        }

        val formattedTime = date?.run { with(DateFormatter) { format(DateFormatPattern.HH_MM_BY_COLON.value) } }

        // The model's date field receives the time text, while dateTime receives the local date
        // string.
        return TransactionHistoryHolder.TransactionHistoryModel(
            categories = item?.categories,
            title = item?.title.orEmpty(),
            date = formattedTime.orEmpty(),
            shortDescription = item?.description.orEmpty(),
            total = item?.value,
            balance = item?.traffic,
            dateTime = formattedDate,
            transactionItem = item
        ).apply { iconUrl = item?.iconUrl }
    }
}
