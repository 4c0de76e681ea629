/*
 * Parcels an optional balance section, limit section and refill flag by writing each field after
 * an int marker, 0 for null and 1 for present, and the value only when present. writeToParcel and
 * CREATOR must handle the three fields in the same order, since the parcel holds no field names.
 */
package my.beeline.hub.data.models.dashboard


import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PostpaidBalance(
    val balanceDetails: BalanceDetails?,
    val limitDetails: LimitDetails?,
    val isBalanceRefillAvailable: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balanceDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            balanceDetails.writeToParcel(dest, flags)
        }
        if (limitDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limitDetails.writeToParcel(dest, flags)
        }
        if (isBalanceRefillAvailable == null) {
            dest.writeInt(0)
        } else {
            // The flag takes two ints: marker 1, then 1 for true or 0 for false, so false is
            // written as 1, 0.
            dest.writeInt(1); dest.writeInt(if (isBalanceRefillAvailable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostpaidBalance> = object : Parcelable.Creator<PostpaidBalance> {
            override fun createFromParcel(source: Parcel): PostpaidBalance {
                // Arguments are evaluated in order, so each readInt marker is consumed just before
                // its own value.
                return PostpaidBalance(
                    balanceDetails = if (source.readInt() == 0) null else parcelableCreator<BalanceDetails>().createFromParcel(source),
                    limitDetails = if (source.readInt() == 0) null else LimitDetails.CREATOR.createFromParcel(source),
                    isBalanceRefillAvailable = if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PostpaidBalance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
