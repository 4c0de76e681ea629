/*
 * Holds an icon number and three texts and flattens them into a Parcel so they can be passed
 * between Android components.
 */
package my.beeline.data.settings.data

import android.os.Parcel
import android.os.Parcelable

class ResultMessage(
    val icon: Int,
    val title: String,
    val message: String,
    val btnText: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(btnText)
    }

    class Creator : Parcelable.Creator<ResultMessage> {
        /**
         * Reads the values in the same order writeToParcel writes them, and a null string read
         * from the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = ResultMessage(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ResultMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultMessage> = Creator()
    }
}
