/*
 * Implements Parcelable by hand for an offer section. writeToParcel writes name and then content,
 * and CREATOR reads them back in the same order, so the two must stay in step.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A titled, expandable text section of an offer; content may hold HTML.
 */
@JsonClass(generateAdapter = true)
data class Accordeon(
    @Json(name = "name") val name: String?,
    @Json(name = "content") val content: String?,
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Accordeon> = object : Parcelable.Creator<Accordeon> {
            override fun createFromParcel(source: Parcel): Accordeon {
                // Arguments are evaluated left to right, so the first string read becomes name. A
                // null written by writeString reads back as null.
                return Accordeon(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Accordeon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
