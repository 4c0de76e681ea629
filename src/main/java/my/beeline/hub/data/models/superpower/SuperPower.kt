/*
 * Carries one superpower's text fields and icon URL. A Moshi-generated adapter builds it from
 * JSON, and it is passed between Android components as a Parcelable. @Keep stops code shrinking
 * from removing or renaming the class.
 */
package my.beeline.hub.data.models.superpower

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SuperPower(
    @Json(name = "description")
    val description: String?,
    @Json(name = "iconUrl")
    val iconUrl: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shortDescription")
    val shortDescription: String?,
    @Json(name = "soc")
    val soc: String?,
    @Json(name = "title")
    val title: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Six nullable strings are written with no field tags, so createFromParcel must read them
        // back in exactly this order. A null field is written as null and comes back as null.
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(soc)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SuperPower> {
        override fun createFromParcel(parcel: Parcel): SuperPower {
            return SuperPower(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SuperPower?> {
            return arrayOfNulls(size)
        }
    }
}
