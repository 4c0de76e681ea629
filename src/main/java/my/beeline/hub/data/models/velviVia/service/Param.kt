/*
 * Holds field validation settings that Gson fills from JSON (patterns, an allow-empty switch,
 * exact, maximum and minimum lengths, and their messages) and lets them be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order, so the two must always be changed together. The static
 * CREATOR is the entry point that Parcelable requires for rebuilding instances.
 */
package my.beeline.hub.data.models.velviVia.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "is" maps to exact_length, and "max" and "min" map to max_length and min_length;
 * every property is nullable, so a key missing from the JSON stays null.
 */
data class Param(
        @SerializedName("message") val message: String?,
        @SerializedName("pattern") val pattern: String?,
        @SerializedName("numberPattern") val numberPattern: String?,
        @SerializedName("integerPattern") val integerPattern: String?,
        @SerializedName("allowEmpty") val allowEmpty: Boolean?,
        @SerializedName("is") val exact_length: Int?,
        @SerializedName("max") val max_length: Int?,
        @SerializedName("min") val min_length: Int?,
        @SerializedName("tooLong") val tooLong: String?,
        @SerializedName("tooShort") val tooShort: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(pattern)
        dest.writeString(numberPattern)
        dest.writeString(integerPattern)
        // Nullable values are written as a presence flag followed by the value
        if (allowEmpty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes out as an int after its flag, so allowEmpty = false writes 1 then
            // 0, and reading 0 != 0 gives back false.
            dest.writeInt(if (allowEmpty) 1 else 0)
        }
        if (exact_length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(exact_length)
        }
        if (max_length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(max_length)
        }
        if (min_length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(min_length)
        }
        dest.writeString(tooLong)
        dest.writeString(tooShort)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param {
            // Arguments are read in the same order writeToParcel wrote them. For each nullable
            // value the first readInt is the flag, and the second read only happens when the flag
            // is nonzero. For example, max_length = 20 is read as 1, 20, and a null max_length as
            // a single 0.
            return Param(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<Param?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Param> = Creator()
    }
}
