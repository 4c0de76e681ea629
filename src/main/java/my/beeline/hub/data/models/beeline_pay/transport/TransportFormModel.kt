/*
 * Carries transport payment form data between Android components as Parcelable objects, with each
 * subclass fixing or supplying the channel string held by the sealed base. Every subclass writes
 * its fields into a Parcel in a fixed order, and its CREATOR companion reads them back in exactly
 * that order, so writeToParcel and createFromParcel must always be edited together. Nullable
 * values are stored as an int flag, 0 for null and 1 for present, with the value written only when
 * the flag is 1. The Tolem and Innoforce transport models wrap a nested Parcelable response
 * instead of writing their own fields.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone

/**
 * The channel defaults to an empty string. The Tolem and Innoforce subclasses pass a fixed tag,
 * while the SMS/Onay model overrides the property and forwards its own value.
 */
sealed class TransportFormModel(
    open var channel: String = "",
) : Parcelable {
    data class TolemPayConfirmModel(
        val amount: BigDecimal,
        val cityCode: String,
        val cityName: String,
        val qrCode: String,
        val fromZone: TolemZone?,
        val toZone: TolemZone?,
    ) : TransportFormModel("TOLEM") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // BigDecimal goes through Java serialization, and createFromParcel casts it back. If
            // the read order drifts, the cast or the later reads fail.
            parcel.writeSerializable(amount)
            parcel.writeString(cityCode)
            parcel.writeString(cityName)
            parcel.writeString(qrCode)

            // A zone is stored by its enum name and restored with TolemZone.valueOf, which throws
            // for a name that is not a constant. For example, fromZone null and toZone set write
            // 0, then 1, then the name.
            fromZone?.let {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } ?: parcel.writeInt(0)

            toZone?.let {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TolemPayConfirmModel> {
            /**
             * Kotlin evaluates constructor arguments left to right, so the argument order here is
             * the read order. It must match the writes: amount, cityCode, cityName, qrCode, then
             * two flag and name pairs.
             */
            override fun createFromParcel(parcel: Parcel): TolemPayConfirmModel =
                TolemPayConfirmModel(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else {
                        TolemZone.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) null else {
                        TolemZone.valueOf(parcel.readString()!!)
                    }
                )

            override fun newArray(size: Int): Array<TolemPayConfirmModel?> =
                arrayOfNulls(size)
        }
    }

    data class InnoforceConfirmModel(
        val qrCode: String,
        val amount: BigDecimal,
    ) : TransportFormModel("INNOFORCE") {
        /**
         * The parcel order is qrCode then amount, and createFromParcel below reads them in the
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(qrCode)
            parcel.writeSerializable(amount)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InnoforceConfirmModel> {
            override fun createFromParcel(parcel: Parcel): InnoforceConfirmModel {
                return InnoforceConfirmModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<InnoforceConfirmModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Every field is mutable and has a default except channel, which is why the secondary
     * constructor spells out all sixteen values.
     */
    data class SMSAndOnayPayTransportModel(
        var txnId: String = "",
        var title: String = "",
        var city: String = "",
        var company: String = "",
        var route: String = "",
        var ticket: String = "",
        var amount: Double? = null,
        var time: String = "",
        var num: Long? = null,
        var fromZone: Long? = null,
        var toZone: Long? = null,
        var status: Boolean = false,
        var message: String? = "",
        var type: String = "MANUAL",
        var sid: String = "",
        override var channel: String
    ) : TransportFormModel(channel) {
        /**
         * Supplies the same values as the parameter defaults, with an empty channel.
         */
        constructor() : this(
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            "",
            null,
            null,
            null,
            false,
            "",
            "MANUAL",
            "",
            ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(txnId)
            parcel.writeString(title)
            parcel.writeString(city)
            parcel.writeString(company)
            parcel.writeString(route)
            parcel.writeString(ticket)
            // amount, num, fromZone and toZone each use the flag-then-value layout, so a null
            // costs one int and a present value costs the int plus the number.
            amount?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(time)
            num?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
            fromZone?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
            toZone?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
            // A boolean is encoded as an int, and the reader treats any nonzero value as true.
            parcel.writeInt(if (status) 1 else 0)
            // message is nullable, so writeString may receive null. The reader uses readString()
            // without the non-null assertion for this slot only.
            parcel.writeString(message)
            parcel.writeString(type)
            parcel.writeString(sid)
            parcel.writeString(channel)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SMSAndOnayPayTransportModel> {
            override fun createFromParcel(parcel: Parcel): SMSAndOnayPayTransportModel {
                // Named arguments sit in their positional slots, so every read still happens in
                // write order. Moving a named argument would desynchronize the parcel.
                return SMSAndOnayPayTransportModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!,
                    num = if (parcel.readInt() == 0) null else parcel.readLong(),
                    fromZone = if (parcel.readInt() == 0) null else parcel.readLong(),
                    toZone = if (parcel.readInt() == 0) null else parcel.readLong(),
                    status = parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SMSAndOnayPayTransportModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TolemPayTransportModel(
        val item: TolemPayResponse,
    ) : TransportFormModel("TOLEM") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the nested object's class name before its data, which lets
            // readParcelable rebuild it with this class's loader. The !! on the read throws if a
            // null was stored.
            parcel.writeParcelable(item, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TolemPayTransportModel> {
            override fun createFromParcel(parcel: Parcel): TolemPayTransportModel {
                return TolemPayTransportModel(
                    parcel.readParcelable<TolemPayResponse>(TolemPayTransportModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TolemPayTransportModel?> =
                arrayOfNulls(size)
        }
    }

    data class InnoforcePayTransportModel(
        val item: InnoforcePayResponse,
    ) : TransportFormModel("INNOFORCE") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same layout as the Tolem wrapper: one nested Parcelable restored through this
            // class's loader.
            parcel.writeParcelable(item, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<InnoforcePayTransportModel> {
            override fun createFromParcel(parcel: Parcel): InnoforcePayTransportModel {
                return InnoforcePayTransportModel(
                    parcel.readParcelable<InnoforcePayResponse>(InnoforcePayTransportModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<InnoforcePayTransportModel?> =
                arrayOfNulls(size)
        }
    }
}
