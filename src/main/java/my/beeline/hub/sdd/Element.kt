/*
 * Carries one node of a nested element tree: Moshi builds it from JSON, and it is passed between
 * Android components as a Parcelable. writeToParcel flattens the node and, depth-first, all its
 * children into one parcel. createFromParcel reads the values back in the same order and passes
 * them positionally into the constructor. Any field added or moved must be changed identically in
 * both methods, or every later read shifts.
 */
package my.beeline.hub.sdd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each JSON key to the property of the same name; a missing key
 * keeps the default, so an absent "elements" gives an empty list rather than null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Element(
    @Json(name = "elementId") val elementId: String? = null,
    @Json(name = "elementType") val elementType: String? = null,
    @Json(name = "align") val align: String? = null,
    @Json(name = "elements") val elements: List<Element>? = listOf(),
    @Json(name = "text") val text: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "placeholder") val placeholder: String? = null,
    @Json(name = "helpText") val helpText: String? = null,
    @Json(name = "helpUrl") val helpUrl: String? = null,
    @Json(name = "action") val action: Action? = null,
    @Json(name = "style") val style: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "fillEmptySpace") val fillEmptySpace: Boolean? = null,
    @Json(name = "size") val size: Float? = null,
    @Json(name = "inputType") val inputType: String? = null,
    @Json(name = "errorMessage") var errorMessage: String? = null,
    @Json(name = "digits") val digits: Int? = null,
    @Json(name = "line") val line: String? = null,
    @Json(name = "retryText") val retryText: String? = null,
    @Json(name = "retryUrl") val retryUrl: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null,
    @Json(name = "elementStyle") val elementStyle: ElementStyle? = null
) : Parcelable {

    /**
     * Writes fields in constructor order. Strings go through writeString, which handles null
     * itself; every other nullable field is preceded by an int flag, 1 if present and 0 if null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(elementId)
        dest.writeString(elementType)
        dest.writeString(align)
        // Nested elements: presence flag, count, then each element
        if (elements != null) {
            dest.writeInt(1)
            dest.writeInt(elements.size)
            for (element in elements) {
                // Children, action and style write their fields inline rather than through
                // writeParcelable, so no class name is stored and the reader must call each
                // CREATOR directly.
                element.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(placeholder)
        dest.writeString(helpText)
        dest.writeString(helpUrl)
        if (action != null) {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(style)
        dest.writeString(url)
        if (fillEmptySpace != null) {
            dest.writeInt(1)
            // A Boolean takes two ints: false becomes 1,0, true becomes 1,1 and null becomes a
            // single 0.
            dest.writeInt(if (fillEmptySpace) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (size != null) {
            dest.writeInt(1)
            dest.writeFloat(size)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(inputType)
        dest.writeString(errorMessage)
        if (digits != null) {
            dest.writeInt(1)
            dest.writeInt(digits)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(line)
        dest.writeString(retryText)
        dest.writeString(retryUrl)
        dest.writeString(deeplink)
        if (elementStyle != null) {
            dest.writeInt(1)
            elementStyle.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Element> {

        override fun createFromParcel(parcel: Parcel): Element {
            // The arguments are matched to constructor parameters by position, so this list must
            // follow the write order exactly.
            return Element(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // For example, a flag of 1 and a count of 2 lead to two recursive reads, each
                    // consuming a full child including its own descendants. An empty list is
                    // written with flag 1 and count 0, so it comes back empty rather than null.
                    val count = parcel.readInt()
                    val list = ArrayList<Element>(count)
                    repeat(count) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Action.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Any nonzero stored int reads back as true.
                    parcel.readInt() != 0
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readFloat()
                } else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    ElementStyle.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        /**
         * Returns an array of nulls for Parcelable.Creator, which the framework fills itself.
         */
        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}
