/*
 * Holds a name, description and image URL, all nullable, and passes them through a Parcel as three
 * strings.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable

class PostpaidAccess(
    val name: String?,
    val description: String?,
    val imgUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PostpaidAccess> {
        override fun createFromParcel(parcel: Parcel): PostpaidAccess {
            // Reads the strings in the order writeToParcel writes them; changing the order on only
            // one side would mix up the fields.
            return PostpaidAccess(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostpaidAccess?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(imgUrl)
    }
}
