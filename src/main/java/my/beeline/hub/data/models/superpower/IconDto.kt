package my.beeline.hub.data.models.superpower

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * IconDto class
 *
 * A data transfer object (DTO) class representing an icon.
 * This class is a parcelable data class.
 *
 * @property iconUrl The URL of the icon.
 * @constructor Creates an instance of IconDto with the specified icon URL.
 */
@JsonClass(generateAdapter = true)
data class IconDto(
    @Json(name = "iconUrl")
    val iconUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the URL is written; createFromParcel reads exactly one string, so adding a field means
     * changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<IconDto> {
        override fun createFromParcel(parcel: Parcel): IconDto {
            // Nullability is lost by `!!`: a parcel holding a null string here throws instead of
            // building an icon, so the writer must never put null in this slot.
            return IconDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IconDto?> {
            return arrayOfNulls(size)
        }
    }
}
