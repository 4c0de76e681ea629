/*
 * Holds a contact's name, phone, image URL and phone digits as non-null strings, empty by default.
 * It writes them to a Parcel and reads them back in the same order.
 */
package my.beeline.hub.data.models.velviVia

import android.os.Parcel
import android.os.Parcelable

data class ContactModel(var name: String = "", var phone: String = "", var imageUrl: String = "", var phoneDigits: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(imageUrl)
        dest.writeString(phoneDigits)
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            // Each !! throws if a read string is null. Misaligned reads or a truncated parcel
            // could surface here.
            return ContactModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
