/*
 * Builds transaction history row models from either an FTTB detail entry or a transaction item,
 * turning server timestamps into display date and time strings. Formatting or parsing failures
 * become empty or null fields instead of exceptions, so a malformed record still gives a row.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.mppers

import java.text.SimpleDateFormat
import my.beeline.hub.data.models.details.Balance
import my.beeline.hub.data.models.details.FttbDetail
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TransactionHistoryViewHolder
import my.beeline.hub.utils.DateTimeUtils.Companion.convertDateToHoursString

class TransactionHistoryModelMapper {
    companion object {

        /**
         * Fixed server pattern, so "2024-03-05T14:30:00" parses; strings with a zone suffix or
         * fractional seconds do not match it.
         */
        private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        fun FttbDetail?.mapToTransactionHistoryModel(
        ): TransactionHistoryViewHolder.TransactionHistoryModel {

            // Any failure in the hour conversion leaves the time empty instead of dropping the
            // row.
            val time = try {
                convertDateToHoursString(this?.date)
            } catch (e: Exception) {
                null
            }

            return TransactionHistoryViewHolder.TransactionHistoryModel(
                null, "",
                time ?: "", this?.description ?: "",
                Balance(
                    amount = this?.amount?.amount, amountText = this?.amount?.text ?: ""
                ), null, null
            ).apply {
                // The labelled receiver reaches the FttbDetail here; a bare this would be the
                // model being built.
                iconUrl = this@mapToTransactionHistoryModel?.icon
            }
        }

        fun TransactionItem?.mapToTransactionHistoryModel(
            localDateFormat: SimpleDateFormat
        ): TransactionHistoryViewHolder.TransactionHistoryModel {
            // An unparseable or null dateTime gives a null date, which makes both date and time
            // fall back below.
            val serverDate = try {
                serverDateFormat.parse(this?.dateTime)
            } catch (e: Exception) {
                null
            }

            val date = try {
                serverDate?.let { localDateFormat.format(it) }
            } catch (e: Exception) {
                null
            }

            // The time is taken from the already parsed Date, so both strings describe the same
            // moment.
            val time = convertDateToHoursString(serverDate)

            return TransactionHistoryViewHolder.TransactionHistoryModel(
                this?.categories, this?.title ?: "",
                time ?: "", this?.description ?: "",
                this?.value, this?.traffic, date, this
            ).apply {
                iconUrl = this@mapToTransactionHistoryModel?.iconUrl
            }
        }
    }
}
