/*
 * Parcelable amount with a unit and localized texts, which can nest another Value as rawValue.
 * writeToParcel emits amount, unit, unitOfMeasure, value, text and rawValue in a fixed order, with
 * an int presence flag before each nullable field except the unit string. CREATOR reads them back
 * in exactly that order, so a change to one side must be made on the other too.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.LocalizedMessage

class Value(
    var amount: Double?,
    var unit: String?,
    var unitOfMeasure: LocalizedMessage?,
    var value: LocalizedMessage?,
    var text: LocalizedMessage?,
    var rawValue: Value?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        val amount = amount
        // Writes flag 1 and then the double; a null amount writes only 0, so the reader skips
        // readDouble.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(unit)
        val unitOfMeasure = unitOfMeasure
        if (unitOfMeasure != null) {
            parcel.writeInt(1)
            unitOfMeasure.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val value = value
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val text = text
        if (text != null) {
            parcel.writeInt(1)
            text.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val rawValue = rawValue
        // rawValue recurses through this same method, so nested Values are written depth-first and
        // each level adds its own flags.
        if (rawValue != null) {
            parcel.writeInt(1)
            rawValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<Value> {
        /**
         * Arguments are evaluated left to right, matching the write order. For example, a null
         * amount reads flag 0 and leaves the next read for the unit string. The nested rawValue
         * read ends at the first 0 flag.
         */
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
