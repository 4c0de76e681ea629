/*
 * Carries four optional DataTransferValue amounts and makes them Parcelable by hand. For each
 * field in declaration order, writeToParcel writes an int flag (0 for null, 1 for present) and
 * then the value's own parcel data. CREATOR.createFromParcel reads the same flags and values back
 * in the same order. The two methods must stay in lockstep, because reordering or adding a field
 * on only one side would shift every later read.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class ExchangeBalance(
    val currentValue: DataTransferValue?,
    val exchangeableValue: DataTransferValue?,
    val minThreshold: DataTransferValue?,
    val exchangeRate: DataTransferValue?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeBalance> = object : Parcelable.Creator<ExchangeBalance> {
            // Each flag decides whether DataTransferValue.CREATOR consumes the next bytes; for
            // example, flags 0,1,0,0 restore only exchangeableValue and leave the other three
            // null.
            override fun createFromParcel(source: Parcel): ExchangeBalance {
                val readInt = source.readInt()
                val currentValue = if (readInt == 0) {
                    null
                } else {
                    DataTransferValue.CREATOR.createFromParcel(source)
                }
                val readInt2 = source.readInt()
                val exchangeableValue = if (readInt2 == 0) {
                    null
                } else {
                    DataTransferValue.CREATOR.createFromParcel(source)
                }
                val readInt3 = source.readInt()
                val minThreshold = if (readInt3 == 0) {
                    null
                } else {
                    DataTransferValue.CREATOR.createFromParcel(source)
                }
                val exchangeRate = if (source.readInt() == 0) null
                else DataTransferValue.CREATOR.createFromParcel(source)
                return ExchangeBalance(currentValue, exchangeableValue, minThreshold, exchangeRate)
            }

            override fun newArray(size: Int): Array<ExchangeBalance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested values are written with the same flags and must match the layout that
     * DataTransferValue.CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (currentValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentValue.writeToParcel(dest, flags)
        }
        if (exchangeableValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exchangeableValue.writeToParcel(dest, flags)
        }
        if (minThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            minThreshold.writeToParcel(dest, flags)
        }
        if (exchangeRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exchangeRate.writeToParcel(dest, flags)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
