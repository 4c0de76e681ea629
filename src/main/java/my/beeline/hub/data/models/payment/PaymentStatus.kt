/*
 * Parcelable payment result whose status string drives three exact-match checks.
 */
package my.beeline.hub.data.models.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentStatus (
    var account: String?,
    var amount: Int?,
    var cardNum: String?,
    var status: String,
    var description: List<String>?,
    var url: String?,
    val customerReference: String? = null
) : Parcelable {

    /**
     * Matches are case-sensitive, so any other status makes all three checks false.
     */
    fun isSuccess() = status == "SUCCESS"
    fun isInProgress() = status == "IN_PROGRESS"
    fun isFailed() = status == "FAILED"
}
