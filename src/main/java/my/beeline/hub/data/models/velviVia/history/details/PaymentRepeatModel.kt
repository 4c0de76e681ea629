/*
 * Holds what is needed to repeat an earlier payment and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: recipient, service id, service name, amount, channel, payment way, then the fields map.
 * The nullable amount and fields map each begin with an int flag, 1 when present and 0 when null.
 */
package my.beeline.hub.data.models.velviVia.history.details

import android.os.Parcel
import android.os.Parcelable

class PaymentRepeatModel() : Parcelable {
    var recepient: String
    var serviceId: Long
    var serviceName: String
    var amount: Double?
    var channel: String?
    var paymentWay: String?
    var fields: HashMap<String, Any>?

    constructor(
        recepient: String,
        serviceId: Long,
        serviceName: String,
        amount: Double?,
        channel: String?,
        paymentWay: String?,
        fields: HashMap<String, Any>?
    ) : this() {
        this.recepient = recepient
        this.serviceId = serviceId
        this.serviceName = serviceName
        this.amount = amount
        this.channel = channel
        this.paymentWay = paymentWay
        this.fields = fields
    }

    /**
     * This block runs as part of the empty primary constructor, before any secondary constructor
     * body, so the values passed to the other constructors overwrite these defaults.
     */
    init {
        recepient = ""
        serviceId = 0
        serviceName = ""
        amount = null
        channel = ""
        paymentWay = ""
        fields = HashMap()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val fields = HashMap<String?, Any?>()
            val fieldsSize = parcel.readInt()
            for (i in 0 until fieldsSize) {
                fields[parcel.readString()] = parcel.readValue(PaymentRepeatModel::class.java.classLoader)
            }
            // Entries are stored as read, without null checks on keys or values
            @Suppress("UNCHECKED_CAST")
            fields as HashMap<String, Any>
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recepient)
        parcel.writeLong(serviceId)
        parcel.writeString(serviceName)
        // For an amount of 150.0 this writes 1 and then 150.0; for null it writes only 0, and the
        // reading constructor checks that int before it reads a double.
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(channel)
        parcel.writeString(paymentWay)
        fields?.let { fields ->
            parcel.writeInt(1)
            // The size goes first so the reader knows how many key/value pairs follow; writeValue
            // only accepts value types that Parcel supports.
            parcel.writeInt(fields.size)
            fields.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentRepeatModel> {
        override fun createFromParcel(parcel: Parcel): PaymentRepeatModel {
            return PaymentRepeatModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRepeatModel?> {
            return arrayOfNulls(size)
        }
    }
}
