/*
 * A Parcelable with no fields: writeToParcel writes a single int 1, and createFromParcel reads and
 * discards that int before returning a new instance, so the data written and the data read have
 * the same length.
 */
package my.beeline.hub.data.models.velviVia.service.custom

import android.os.Parcel
import android.os.Parcelable

class ServiceMoreModel() : Parcelable {

    class Creator : Parcelable.Creator<ServiceMoreModel> {
        override fun createFromParcel(parcel: Parcel): ServiceMoreModel {
            parcel.readInt()
            return ServiceMoreModel()
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceMoreModel>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceMoreModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
