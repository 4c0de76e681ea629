/*
 * Wraps a status, a message and a PurchaseInitiationResponse body so that all three can be passed
 * through a Parcel.
 */
package my.beeline.hub.data.models.velviVia.mfs

import android.os.Parcel
import android.os.Parcelable

data class PurchaseResponse(
    var status: String,
    var message: String,
    var body: PurchaseInitiationResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // The body is written inline after the two strings, so createFromParcel must read status
        // and message first and then pass the same parcel to the body's creator.
        body.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseResponse {
            return PurchaseResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                PurchaseInitiationResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PurchaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
