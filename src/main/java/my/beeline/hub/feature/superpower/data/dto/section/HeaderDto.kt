/*
 * Holds a header section item with three optional strings, tags it as the HEADER kind of
 * ServerSectionComponent, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order (imageUrl, then title, then
 * actionTitle), because a Parcel is read back by position, not by name.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HeaderDto(

    @param:Json(name = "imageUrl") val imageUrl: String?,

    @param:Json(name = "title") val title: String?,

    @param:Json(name = "actionTitle") val actionTitle: String?

) : Parcelable, ServerSectionComponent {

    /**
     * Fixed per class; this is what marks the item as a header among other ServerSectionComponent kinds.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.HEADER

    override fun describeContents() = 0

    /**
     * A null field is written as a null string and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(actionTitle)
    }

    companion object CREATOR : Parcelable.Creator<HeaderDto> {
        override fun createFromParcel(parcel: Parcel): HeaderDto {
            return HeaderDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HeaderDto?> {
            return arrayOfNulls(size)
        }
    }
}
