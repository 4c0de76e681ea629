/*
 * Carries an autopayment setting (amount, card id, optional embedded card, enabled flag, optional
 * id) and flattens it into an Android Parcel. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and the embedded card is handled by the Card class.
 */
package my.beeline.hub.data.models.payment

import android.os.Parcel
import android.os.Parcelable

open class Autopayment(
    val amount: Double,
    var cardId: String?,
    var card: Card?,
    val enabled: Boolean,
    var id: Int?
) : Parcelable {
    /**
     * Builds a setting with no embedded card and no id, so both are parcelled as a lone 0 marker.
     */
    constructor(amount: Double, cardId: String?, enabled: Boolean)
            :
            this(amount, cardId, null, enabled, null)

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Runs only after a nonzero marker, and Card's creator then reads the card fields from
            // the current parcel position.
            Card.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(cardId)
        if (card != null) {
            parcel.writeInt(1)
            card?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (enabled) 1 else 0)
        // An id is written as a 1 and then its value, or as a lone 0. For example, id 42 writes
        // the ints 1, 42.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Autopayment> {
            override fun createFromParcel(parcel: Parcel): Autopayment {
                return Autopayment(parcel)
            }

            override fun newArray(size: Int): Array<Autopayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
