/*
 * Wraps a purchase initiation result with a status and message; all three properties stay
 * reassignable.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseResponse(
	var status: String,
	var message: String,
	var body: PurchaseInitiationResponse,
) : Parcelable
