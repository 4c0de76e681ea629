/*
 * Holds a section row with optional text and icon strings, tags it as the LABEL_ICON_LEFT kind of
 * ServerSectionComponent, and supports Android Parcel round trips. The Parcel carries no field
 * names, so writeToParcel and createFromParcel must both keep text before icon.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelIconLeftDto(

    @param:Json(name = "text") val text: String?,

    @param:Json(name = "icon") val icon: String?

) : Parcelable, ServerSectionComponent {

    /**
     * Constant so a list of ServerSectionComponent can be dispatched on this kind.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_ICON_LEFT

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(icon)
    }

    /**
     * Named CREATOR so Android finds it as the static Parcelable factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<LabelIconLeftDto> {
        override fun createFromParcel(parcel: Parcel): LabelIconLeftDto {
            return LabelIconLeftDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LabelIconLeftDto?> {
            return arrayOfNulls(size)
        }
    }
}
