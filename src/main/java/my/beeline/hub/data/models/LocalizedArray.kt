/*
 * Holds string lists for the Russian ("ru") and Kazakh ("kk") language codes and parcels them as
 * two string lists in ru-then-kk order. get picks one list by the device's default locale. It
 * returns a one-item list holding an empty string rather than null or an empty list.
 */
package my.beeline.hub.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class LocalizedArray(
        var ru: List<String>? = null,
        var kk: List<String>? = null
) : Parcelable {

    fun get(): List<String> {
        val currentLang = Locale.getDefault().language
        return when {
            // There is no cross-language fallback. With locale "kk", kk null and ru filled, the
            // result is listOf(""). Languages other than ru and kk use the ru list.
            currentLang == "ru" -> if(ru.isNullOrEmpty()) listOf("") else ru!!
            currentLang == "kk" -> if(kk.isNullOrEmpty()) listOf("") else kk!!
            else -> if (ru.isNullOrEmpty()) listOf("") else ru!!
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ru)
        dest.writeStringList(kk)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalizedArray> {
        override fun createFromParcel(parcel: Parcel): LocalizedArray {
            // Reads the two lists in the same order writeToParcel wrote them, so ru comes first.
            return LocalizedArray(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<LocalizedArray?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedArray> = Creator()
    }
}
