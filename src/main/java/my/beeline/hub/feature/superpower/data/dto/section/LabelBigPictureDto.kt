/*
 * Holds a section item with an optional title and picture string, tags it as the LABEL_BIG_PICTURE
 * kind of ServerSectionComponent, and can be written to and rebuilt from an Android Parcel. The
 * two fields are read back in the order they were written, title then picture, so both methods
 * must change together.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LabelBigPictureDto(

    @param:Json(name = "title") val title: String?,

    @param:Json(name = "picture") val picture: String?

) : Parcelable, ServerSectionComponent {

    /**
     * The fixed type lets code holding a ServerSectionComponent tell this big-picture label apart.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_BIG_PICTURE

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(picture)
    }

    companion object CREATOR : Parcelable.Creator<LabelBigPictureDto> {
        override fun createFromParcel(parcel: Parcel): LabelBigPictureDto {
            return LabelBigPictureDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LabelBigPictureDto?> {
            return arrayOfNulls(size)
        }
    }
}
