/*
 * Carries a status and message pair that can be written to an Android Parcel. writeToParcel and
 * CREATOR must handle the two strings in the same order.
 */
package my.beeline.hub.data.models.velviVia

import android.os.Parcel
import android.os.Parcelable

data class BaseResponse(var status: String, var message: String) :
        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            // The !! makes reading throw if a stored string comes back null.
            return BaseResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
