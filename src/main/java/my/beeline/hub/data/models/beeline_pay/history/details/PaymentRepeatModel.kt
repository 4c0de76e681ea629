/*
 * Bundles recipient, service, amount, channel, payment way and extra fields into a Parcelable so
 * they can pass between Android components.
 */
package my.beeline.hub.data.models.beeline_pay.history.details

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Any values in fields go through Parcel's generic value writing, so each must be a type Parcel
 * supports or writing fails at run time.
 */
@Parcelize
class PaymentRepeatModel(
    var recepient: String,
    var serviceId: Long,
    var serviceName: String,
    var amount: Double?,
    var channel: String?,
    var paymentWay: String?,
    var fields: HashMap<String, @RawValue Any>?
) : Parcelable {
    /**
     * Empty instance with blank strings, serviceId 0, null amount and a non-null empty fields map.
     */
    constructor() : this(
        recepient = "",
        serviceId = 0,
        serviceName = "",
        amount = null,
        channel = "",
        paymentWay = "",
        fields = HashMap()
    )
}
