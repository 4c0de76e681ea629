/*
 * Parcelable offer description that is written and read field by field by hand; the creator must
 * read the values in exactly the order writeToParcel writes them.
 */
package my.beeline.hub.ui.dashboard.fix

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val name: String,
    val rules: String,
    val price: Int,
    val currency: String,
    val discount: String,
    val emoji: String,
    val socks: List<String>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(name)
        writeString(rules)
        writeInt(price)
        writeString(currency)
        writeString(discount)
        writeString(emoji)
        writeStringList(socks)
    }

    class DescriptionCreator : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // Reads in write order: name, rules, price, currency, discount, emoji, then the socks
            // list; a null string read from the parcel fails the !! checks.
            return Description(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = DescriptionCreator()
    }
}
