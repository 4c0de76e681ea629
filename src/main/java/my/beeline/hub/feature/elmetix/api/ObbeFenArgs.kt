/*
 * Carries the arguments for the ObbeFen screen across an Android Parcel: an account string, an
 * optional order id and a flag for going straight to the visit date and time. writeToParcel and
 * CREATOR.createFromParcel must agree on one field order: account, then the id's presence flag and
 * the id, then the flag. equals, hashCode and toString all go by the three fields' values.
 */
package my.beeline.hub.feature.elmetix.api

import android.os.Parcel
import android.os.Parcelable

class ObbeFenArgs(
    val initialOrderId: Int?,
    val weldeTecAccount: String,
    val navigateDirectlyToVisitDateTime: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.weldeTecAccount)
        // A presence flag precedes the optional order id
        if (this.initialOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For an id of 42 the parcel gets 1 then 42; for null only the 0 is written, so the
            // reader must not read a second int.
            parcel.writeInt(this.initialOrderId)
        }
        // The boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (this.navigateDirectlyToVisitDateTime) 1 else 0)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        val sb = StringBuilder("ObbeFenArgs(weldeTecAccount=").append(this.weldeTecAccount)
            .append(", initialOrderId=").append(this.initialOrderId)
            .append(", navigateDirectlyToVisitDateTime=").append(this.navigateDirectlyToVisitDateTime)
            .append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObbeFenArgs) return false

        if (weldeTecAccount != other.weldeTecAccount) return false
        if (initialOrderId != other.initialOrderId) return false
        if (navigateDirectlyToVisitDateTime != other.navigateDirectlyToVisitDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weldeTecAccount.hashCode()
        result = 31 * result + (initialOrderId?.hashCode() ?: 0)
        result = 31 * result + navigateDirectlyToVisitDateTime.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ObbeFenArgs> {
        override fun createFromParcel(parcel: Parcel): ObbeFenArgs {
            return ObbeFenArgs(
                weldeTecAccount = parcel.readString()!!,
                initialOrderId = let {
                    val isNotZero = parcel.readInt() != 0
                    return@let if (isNotZero) parcel.readInt() else null
                },
                navigateDirectlyToVisitDateTime = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ObbeFenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
