/*
 * Parcelable wrapper that carries a list of OfferData as an intent extra or fragment argument.
 * writeToParcel writes the list size and then each item, and the CREATOR companion rebuilds the
 * list by reading them back in that same order.
 */
package my.beeline.hub.ui.dashboard.fix.services

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.coredata.models.OfferData

class WeldeTecServicesArgs(val serviceList: List<OfferData> = emptyList()) : Parcelable {

    private class ArgsCreator : Parcelable.Creator<WeldeTecServicesArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): WeldeTecServicesArgs {
            // The list is written as its size followed by each item
            val size = source.readInt()
            val list = ArrayList<OfferData?>(size)
            var i = 0
            // Reads exactly size items, so a size of 0 yields an empty list.
            while (i != size) {
                list.add(source.readParcelable<OfferData>(WeldeTecServicesArgs::class.java.classLoader))
                i++
            }
            return WeldeTecServicesArgs(list as List<OfferData>)
        }

        override fun newArray(size: Int) = arrayOfNulls<WeldeTecServicesArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceList.size)
        for (item in serviceList) {
            parcel.writeParcelable(item, flags)
        }
    }

    /**
     * Android looks up the creator through the static field named CREATOR, which this companion
     * supplies by delegating to ArgsCreator.
     */
    companion object CREATOR : Parcelable.Creator<WeldeTecServicesArgs> by ArgsCreator()
}
