/*
 * Writes a value with an optional amount, unit, text and nested raw value into a Parcel and
 * rebuilds it from one; reading must consume fields in the exact order writeToParcel emits them.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class Value2(val amount: Double?, val unit: String?, val text: String?, val rawValue: Value2?) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written behind a 0/1 presence flag
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(unit)
        dest.writeString(text)
        if (rawValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested value is written inline with its own flags, so the chain ends only where
            // a 0 flag appears.
            rawValue.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value2> {
        override fun createFromParcel(parcel: Parcel): Value2 {
            // Kotlin evaluates these arguments left to right, which matches the write order.
            return Value2(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Value2?> {
            return arrayOfNulls(size)
        }
    }
}
