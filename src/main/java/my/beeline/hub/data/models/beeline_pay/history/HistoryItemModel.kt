/*
 * One history operation, Parcelable, with amount and time stored as display strings. The last four
 * properties are mutable and have defaults, so they can be changed after construction.
 */
package my.beeline.hub.data.models.beeline_pay.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HistoryItemModel(
    val operationId: Long,
    val title: String,
    val sender: String,
    val recipient: String,
    val amount: String,
    val time: String,
    val icon: String,
    val isQr: Boolean,
    val txnId: String,
    val isReplenishment: Boolean,
    val senderName: String,
    val comment: String,
    var showDetails: Boolean = false,
    var showTicketDownloadButton: Boolean = false,
    var channel: String = "",
    var paymentWay: String = ""
) : BaseHistoryModel(), Parcelable {

    /**
     * This no-arg constructor fills zeros, empty strings and false throughout, matching the
     * primary constructor's defaults for the four trailing properties.
     */
    constructor() : this(0L, "", "", "", "", "", "", false, "", false, "", "", false, false, "", "")
}
