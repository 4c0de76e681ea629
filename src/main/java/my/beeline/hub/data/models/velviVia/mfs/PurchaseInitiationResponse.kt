/*
 * Carries a purchase id and its confirmation mode, and writes them into a Parcel as a long
 * followed by a string; createFromParcel reads them back in that order and throws if the string is
 * null.
 */
package my.beeline.hub.data.models.velviVia.mfs

import android.os.Parcel
import android.os.Parcelable

data class PurchaseInitiationResponse(
    val id: Long,
    val confirmationMode: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(confirmationMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseInitiationResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseInitiationResponse {
            return PurchaseInitiationResponse(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchaseInitiationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
