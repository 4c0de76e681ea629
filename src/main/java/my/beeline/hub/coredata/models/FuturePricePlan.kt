/*
 * Describes an upcoming price plan with optional text, offer and connection date, made Parcelable
 * by hand and with no JSON adapter annotation.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable

data class FuturePricePlan(
    val text: String?,
    val product: BlsOffer?,
    val connectionDate: DateValue?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Each nullable object is preceded by an int flag, 1 when present and 0 when null, in the
        // order text, product, connectionDate.
        product?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        connectionDate?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    }

    companion object CREATOR :Parcelable.Creator<FuturePricePlan> {
        override fun createFromParcel(parcel: Parcel): FuturePricePlan {
            // Must read in the writer's order, or the flags and fields fall out of step.
            return FuturePricePlan(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else BlsOffer.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else DateValue.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<FuturePricePlan?> {
            return arrayOfNulls(size)
        }
    }
}
