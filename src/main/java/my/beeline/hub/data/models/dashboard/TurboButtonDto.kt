/*
 * Carries a turbo button's service id and show flag, read from JSON by Gson, and passes them
 * between Android components as a Parcelable.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TurboButtonDto(
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("show")
    val show: Boolean?,
) : Parcelable {

    /**
     * Writes the id first, then the flag; createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        // A leading 0 marks a missing flag, 1 is followed by the value
        show?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TurboButtonDto> {
        override fun createFromParcel(parcel: Parcel): TurboButtonDto {
            // Reads the id, then a presence marker: 0 yields null, otherwise the next int gives
            // true when it is nonzero.
            return TurboButtonDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TurboButtonDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TurboButtonDto> = Creator()
    }
}
