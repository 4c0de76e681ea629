/*
 * Carries the id and confirmation mode of a started purchase.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseInitiationResponse(
    val id: Long,
    val confirmationMode: String,
) : Parcelable
