/*
 * Parcelable holder for a QR payment's result, so it can be passed between Android components as
 * one value.
 */
package my.beeline.hub.data.models.velviVia.qr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrPayModel(
    var status: Boolean = false,
    var message: String,
    var amount:String,
    var serviceName:String,
    var date:String,
    var qrCode:String,
    var fields:String,
    var transactionId:String,
    var isTransport:Boolean = false,
): Parcelable {
    /**
     * No-argument constructor that sets every field to false or an empty string.
     */
    constructor() : this(false, "", "", "", "", "", "", "", false)
}
