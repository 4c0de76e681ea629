/*
 * Describes a content block made of titles, descriptions, a hint, an icon URL and a deeplink. A
 * Moshi-generated adapter parses it, with the @Json names giving the JSON keys. It is passed
 * through a Parcel as seven nullable strings, written and read in a fixed order.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeldeTecBlock(
    @Json(name = "title") val title: String?,
    @Json(name = "subTitle") val subTitle: String?,
    @Json(name = "titleIconUrl") val titleIconUrl: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "subDescription") val subDescription: String?,
    @Json(name = "hint") val hint: String?,
    @Json(name = "deeplink") val deeplink: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the constructor argument order in createFromParcel, because Parcel
     * strings carry no field names. Swapping two lines here would silently swap those two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(titleIconUrl)
        dest.writeString(description)
        dest.writeString(subDescription)
        dest.writeString(hint)
        dest.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<WeldeTecBlock> =
            object : android.os.Parcelable.Creator<WeldeTecBlock> {
                // Each readString returns the next string or null, filling the constructor
                // parameters from left to right.
                override fun createFromParcel(parcel: Parcel): WeldeTecBlock {
                    return WeldeTecBlock(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WeldeTecBlock?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
