/*
 * Carries one action button's fields (label, url, disabled flag, style, position), mapped from
 * JSON by Gson through SerializedName, and makes it Parcelable so it can be written to and
 * restored from an Android Parcel. writeToParcel emits the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Any field that is added or
 * reordered must change both sides together. CREATOR exposes Creator to the platform.
 */
package my.beeline.selfservice.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionButton(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("disabled") val disabled: Boolean?,
    @SerializedName("buttonStyle") val buttonStyle: String?,
    @SerializedName("buttonPosition") val buttonPosition: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(url)
            // A null flag is written alone; otherwise the flag is followed by the value
            if (disabled != null) {
                writeInt(1)
                writeInt(if (disabled) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(buttonStyle)
            writeString(buttonPosition)
        }
    }

    class Creator : Parcelable.Creator<ActionButton> {
        override fun createFromParcel(parcel: Parcel): ActionButton {
            val nam = parcel.readString()
            val ur = parcel.readString()
            // The presence int decides whether a second int follows: 0 yields null and consumes
            // one int, otherwise the next int gives the value, e.g. the pair 1,0 reads as false.
            val disab = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return with(parcel) {
                ActionButton(
                    nam,
                    ur,
                    disab,
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ActionButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionButton> = Creator()
    }
}
