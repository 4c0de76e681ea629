/*
 * Mutable Parcelable value holder; @Parcelize writes each property, so it can travel in an Intent
 * or Bundle.
 */
package my.beeline.hub.data.models.beeline_pay.qr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so QrPayModel() yields false flags and empty strings.
 */
@Parcelize
data class QrPayModel (
    var status: Boolean = false,
    var message: String = "",
    var amount: String = "",
    var serviceName: String = "",
    var date: String = "",
    var qrCode: String = "",
    var fields: String = "",
    var transactionId: String = "",
    var isTransport: Boolean = false
) : Parcelable
