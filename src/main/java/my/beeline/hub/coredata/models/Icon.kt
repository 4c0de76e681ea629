/*
 * Carries one icon URL, parsed from JSON by Moshi and passed as a Parcelable.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Icon(
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            // The URL is non-null, so a null string read from the parcel throws on the !!
            // assertion.
            return Icon(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }

}
