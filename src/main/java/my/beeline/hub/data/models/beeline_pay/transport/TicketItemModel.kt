/*
 * A Parcelable ticket record whose properties are all non-null, with amount and time kept as
 * strings.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TicketItemModel(
    val txnId: String,
    val route: String,
    val city: String,
    val amount: String,
    val time: String,
    val icon: Int,
    val channel: String
) : Parcelable {

    /**
     * The no-argument constructor sets every string to empty text and icon to 0.
     */
    constructor() : this("", "", "", "", "", 0, "")
}
