/*
 * Carries an offer's display text, price and the `socks` string list, and parcels them by hand.
 * `writeToParcel` writes the seven fields in a fixed order, and `CREATOR.createFromParcel` reads
 * them back in that same order, so any added, removed or reordered field must change in both
 * places.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val name: String,
    val rules: String,
    val price: Int,
    val currency: String,
    val discount: String,
    val emoji: String,
    val socks: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(rules)
        parcel.writeInt(price)
        parcel.writeString(currency)
        parcel.writeString(discount)
        parcel.writeString(emoji)
        // The list is written with its length first, and `createStringArrayList` reads it back as
        // a new ArrayList.
        parcel.writeStringList(socks)
    }

    companion object CREATOR : Parcelable.Creator<Description> {

        override fun createFromParcel(parcel: Parcel): Description {
            // The argument order must match the write order: name, rules, price, currency,
            // discount, emoji, socks. Each `!!` throws if a string comes back null, and the writer
            // never writes null because every field is non-null.
            return Description(
                name = parcel.readString()!!,
                rules = parcel.readString()!!,
                price = parcel.readInt(),
                currency = parcel.readString()!!,
                discount = parcel.readString()!!,
                emoji = parcel.readString()!!,
                socks = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(parcelSize: Int): Array<Description?> {
            return arrayOfNulls(parcelSize)
        }
    }
}
