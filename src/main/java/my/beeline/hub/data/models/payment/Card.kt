/*
 * Describes a saved payment card and flattens it into an Android Parcel, with the Parcel
 * constructor mirroring writeToParcel field by field. getIcon and isGooglePay both use
 * availablePaymentMethod to classify the card.
 */
package my.beeline.hub.data.models.payment

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.R
import java.util.Date

data class Card(
    val id: Int? = null,
    var defaultCard: Boolean,
    var created: Date?,
    var expMonth: String?,
    var expYear: String?,
    var name: String,
    var autoPaymentEnabled: Boolean?,
    var panMasked: String? = null,
    var availablePaymentMethod: String? = null
) : Parcelable {

    /**
     * Picks the icon from availablePaymentMethod: "googlepay" and "card" have their own drawables,
     * and any other non-null value falls back to ic_card. Only a null method consults panMasked,
     * giving visa when its first character is '4' and the unknown icon otherwise, including when
     * panMasked is null.
     */
    fun getIcon(): Int {
        return when (availablePaymentMethod) {
            "googlepay" -> R.drawable.ic_google_pay
            "card" -> R.drawable.ic_card
            null -> if (panMasked?.get(0) == '4') {
                R.drawable.visa
            } else {
                R.drawable.icn_card_unknown
            }
            else -> R.drawable.ic_card
        }
    }

    /**
     * Reads values in the order writeToParcel writes them. The nullable id and autoPaymentEnabled
     * each carry a leading 0/1 marker, and name must have been written non-null or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) { parcel.readInt() } else { null },
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) { parcel.readInt() != 0 } else { null },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: run { parcel.writeInt(0) }
        parcel.writeInt(if (defaultCard) 1 else 0)
        parcel.writeSerializable(created)
        parcel.writeString(expMonth)
        parcel.writeString(expYear)
        parcel.writeString(name)
        // A null flag writes 0. A true flag writes 1, 1, and a false flag writes 1, 0.
        autoPaymentEnabled?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: run { parcel.writeInt(0) }
        parcel.writeString(panMasked)
        parcel.writeString(availablePaymentMethod)
    }

    fun isGooglePay(): Boolean {
        return availablePaymentMethod == "googlepay"
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
