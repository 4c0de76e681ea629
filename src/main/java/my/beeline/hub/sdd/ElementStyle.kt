/*
 * Holds the look of a server-driven element, parsed from JSON by Moshi and carried in bundles as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package my.beeline.hub.sdd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Look of a server-driven element: background colour string ("#RRGGBB"), paddings and corner
 * radius, and whether it takes the full width. Absent values are null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ElementStyle(
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "outerPadding") val outerPadding: Int? = null,
    @Json(name = "innerPadding") val innerPadding: Int? = null,
    @Json(name = "radius") val radius: Int? = null,
    @Json(name = "maxWidth") val maxWidth: Boolean? = null,
) : Parcelable {

    /**
     * The colour goes through writeString, which carries null. The boxed numbers and the Boolean
     * go through writeValue, which tags each value with its type, so a null field comes back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeValue(outerPadding)
        dest.writeValue(innerPadding)
        dest.writeValue(radius)
        dest.writeValue(maxWidth)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ElementStyle> {
        override fun createFromParcel(parcel: Parcel): ElementStyle {
            val loader = ElementStyle::class.java.classLoader
            // Fields are read in the order writeToParcel wrote them: colour, outerPadding,
            // innerPadding, radius, maxWidth. Reordering one side puts values into the wrong
            // fields.
            return ElementStyle(
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
            )
        }

        /**
         * Array elements start as null until they are filled.
         */
        override fun newArray(size: Int): Array<ElementStyle?> = arrayOfNulls(size)
    }
}
