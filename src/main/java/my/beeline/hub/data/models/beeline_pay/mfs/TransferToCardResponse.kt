/*
 * Parcelable pair of txnId and frameUrl; both are nullable, so readers must handle absence.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferToCardResponse(
    val txnId: Long?,
    val frameUrl: String?,
) : Parcelable
