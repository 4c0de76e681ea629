/*
 * Holds a Kazakh and a Russian string and parcels them in kk-then-ru order. get picks one of them
 * by a language code the caller passes in.
 */
package my.beeline.hub.data.models

import android.os.Parcel
import android.os.Parcelable

class LocalizedMessage(
    var kk: String?,
    var ru: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kk)
        dest.writeString(ru)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalizedMessage> {
        override fun createFromParcel(parcel: Parcel): LocalizedMessage {
            // The constructor takes kk first, which matches the write order, so the first string
            // read is kk.
            return LocalizedMessage(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalizedMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedMessage> = Creator()
    }

    /**
     * Only "kk" selects kk. Any other code, for example "en", returns ru, and a missing value
     * becomes "".
     */
    fun get(language : String): String{
        return when(language){
            "kk"->this.kk ?: ""
            else->this.ru ?: ""
        }
    }
}
