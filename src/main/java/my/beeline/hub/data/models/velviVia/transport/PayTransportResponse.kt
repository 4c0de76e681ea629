/*
 * Gson-mapped transport payment reply that also implements Parcelable by hand, so it can be
 * written into and rebuilt from an Android Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order: a presence flag, then the optional amount, then six strings.
 */
package my.beeline.hub.data.models.velviVia.transport

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayTransportResponse(
    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("company")
    val company: String?,

    @SerializedName("ticket")
    val ticket: String?,

    @SerializedName("time")
    val time: String?,

    @SerializedName("transaction")
    val transaction: String?,

    @SerializedName("transport")
    val transport: String?,

    @SerializedName("city")
    val city: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A 0/1 flag records whether amount is present, because a nullable Double cannot be
        // written directly; for example, null writes only 0, and 12.5 writes 1 and then 12.5.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(company)
        out.writeString(ticket)
        out.writeString(time)
        out.writeString(transaction)
        out.writeString(transport)
        out.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayTransportResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PayTransportResponse> {
        override fun createFromParcel(
            `in`: Parcel
        ): PayTransportResponse {
            // Reads the fields in exactly the order they were written; a 0 flag gives a null
            // amount, and no double is read.
            return PayTransportResponse(
                if (0 == `in`.readInt()) null else `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(
            size: Int
        ): Array<PayTransportResponse?> {
            return arrayOfNulls(size)
        }
    }

}
