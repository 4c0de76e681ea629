/*
 * Parcelable card-transfer result; txnId and frameUrl may both be null.
 */
package my.beeline.hub.data.models.velviVia.mfs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferToCardResponse(
    val txnId: Long?,
    val frameUrl: String?
): Parcelable
