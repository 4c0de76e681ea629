/*
 * Wraps a single PricePlan so it can be parsed from JSON by Moshi and sent through a Parcel.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FttbCard(
    val pricePlan: PricePlan
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written because pricePlan is non-null; the parcel holds only the
        // plan's own fields.
        pricePlan.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FttbCard> {
        override fun createFromParcel(parcel: Parcel): FttbCard {
            return FttbCard(
                PricePlan.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FttbCard?> {
            return arrayOfNulls(size)
        }
    }
}
