/*
 * Holds a section row with an optional title and an optional list of icon strings, tags it as the
 * LABEL_SMALL_ICONS kind of ServerSectionComponent, and makes it parcelable. The title is written
 * as a single string and the list as a string list, in that order on both write and read.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelSmallIconsDto(

    @param:Json(name = "title") val title: String?,

    @param:Json(name = "icons")  val icons: List<String>?

) : Parcelable, ServerSectionComponent {

    /**
     * Fixed kind so this row is told apart from other ServerSectionComponent entries.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_SMALL_ICONS

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null list is written as a marker and comes back from createStringArrayList as null,
        // not as an empty list.
        dest.writeStringList(icons)
    }

    companion object CREATOR : Parcelable.Creator<LabelSmallIconsDto> {
        override fun createFromParcel(parcel: Parcel): LabelSmallIconsDto {
            return LabelSmallIconsDto(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<LabelSmallIconsDto?> {
            return arrayOfNulls(size)
        }
    }
}
