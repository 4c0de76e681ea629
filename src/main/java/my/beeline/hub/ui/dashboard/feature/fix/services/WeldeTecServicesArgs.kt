/*
 * Hand-written Parcelable that wraps a list of OfferData. writeToParcel writes the element count
 * and then each element, and ArgsCreator.createFromParcel reads them back in that same order, so
 * the two sides must change together.
 */
package my.beeline.hub.ui.dashboard.feature.fix.services

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.coredata.models.OfferData

class WeldeTecServicesArgs(val serviceList: List<OfferData>) : Parcelable {
    constructor() : this(emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(serviceList.size)
        serviceList.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeldeTecServicesArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<WeldeTecServicesArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WeldeTecServicesArgs {
            val list = mutableListOf<OfferData?>()
            // The count read first decides how many readParcelable calls follow; an empty list
            // writes 0 and comes back empty.
            repeat(parcel.readInt()) {
                list += parcel.readParcelable<OfferData>(WeldeTecServicesArgs::class.java.classLoader)
            }
            return WeldeTecServicesArgs(list as List<OfferData>)
        }

        override fun newArray(size: Int): Array<WeldeTecServicesArgs?> {
            return arrayOfNulls(size)
        }
    }
}
