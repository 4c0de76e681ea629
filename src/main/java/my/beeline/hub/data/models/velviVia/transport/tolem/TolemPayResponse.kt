/*
 * Holds a payment result parsed from JSON by Gson and also implements Parcelable so it can be
 * placed in an Android Bundle or Intent. writeToParcel flattens the ten properties in constructor
 * order, and Creator.createFromParcel rebuilds the object by reading them back in that same order.
 */
package my.beeline.hub.data.models.velviVia.transport.tolem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

@Keep
data class TolemPayResponse(
    @field:SerializedName("id") val id: BigDecimal,
    @field:SerializedName("cityCode") val cityCode: String,
    @field:SerializedName("cityName") val cityName: String,
    @field:SerializedName("createdAt") val createdAt: String,
    @field:SerializedName("payBusRegNumber") val payBusRegNumber: String,
    @field:SerializedName("payRouteNumber") val payRouteNumber: String,
    @field:SerializedName("payTicketNumber") val payTicketNumber: String,
    @field:SerializedName("payerPhone") val payerPhone: String,
    @field:SerializedName("tariffValue") val tariffValue: BigDecimal,
    @field:SerializedName("txnId") val txnId: BigDecimal
) : Parcelable {

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel; swapping two strings here
     * would silently swap those fields on the receiving side. BigDecimal has no Parcel method, so
     * it travels as Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(id)
        writeString(cityCode)
        writeString(cityName)
        writeString(createdAt)
        writeString(payBusRegNumber)
        writeString(payRouteNumber)
        writeString(payTicketNumber)
        writeString(payerPhone)
        writeSerializable(tariffValue)
        writeSerializable(txnId)
    }

    class Creator : Parcelable.Creator<TolemPayResponse> {
        /**
         * Each !! holds because every string was written from a non-null property; each cast holds
         * because only BigDecimal values were written as Serializable.
         */
        override fun createFromParcel(parcel: Parcel): TolemPayResponse = TolemPayResponse(
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal
        )

        /**
         * newArray(3), for example, returns three null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<TolemPayResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TolemPayResponse> = Creator()
    }
}
