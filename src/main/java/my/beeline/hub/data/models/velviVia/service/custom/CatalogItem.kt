/*
 * Carries one catalog entry, which may hold child entries, across Android Parcels with
 * hand-written serialization. writeToParcel and Creator.createFromParcel must stay in lockstep.
 * Each nullable number or Boolean is preceded by a presence int (0 for null, 1 for set). Strings
 * go through writeString and readString, which handle null themselves. The nested list is a
 * presence flag, a count, then each child's own fields, written the same way. CREATOR is the
 * static field the framework looks up to rebuild instances, so adding, removing or reordering a
 * field means changing both methods at the same position.
 */
package my.beeline.hub.data.models.velviVia.service.custom

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are mutable and nullable, but isContainer defaults to false rather than null, so a
 * fresh instance writes presence 1 followed by 0 for it.
 */
data class CatalogItem(var id: Long? = null,
                       var mfsServiceId: Long? = null,
                       var isContainer: Boolean? = false,
                       var displayName: String? = null,
                       var imageUrl: String? = null,
                       var marketCode: String? = null,
                       var webViewLink: String? = null,
                       var isWebView: Boolean? = null,
                       var containerId: Long? = null,
                       var nested: List<CatalogItem>? = null,
                       var paymentWay: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        val mfsServiceId = mfsServiceId
        if (mfsServiceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(mfsServiceId)
        }
        val isContainer = isContainer
        if (isContainer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes out as int 1 or 0 after the presence flag; the reader treats any
            // nonzero value as true.
            dest.writeInt(if (isContainer) 1 else 0)
        }
        dest.writeString(displayName)
        dest.writeString(imageUrl)
        dest.writeString(marketCode)
        dest.writeString(webViewLink)
        val isWebView = isWebView
        if (isWebView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWebView) 1 else 0)
        }
        val containerId = containerId
        if (containerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(containerId)
        }
        val nested = nested
        if (nested == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many children to read, for example two children give
            // 1, 2, then the first child's fields, then the second child's fields.
            dest.writeInt(nested.size)
            // Nested items are written inline, without a class name
            for (item in nested) {
                item.writeToParcel(dest, flags)
            }
        }
        // paymentWay comes after the whole nested tree, so the reader must consume every child
        // before it can reach this string.
        dest.writeString(paymentWay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatalogItem> {
        override fun createFromParcel(parcel: Parcel): CatalogItem {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val mfsServiceId = if (parcel.readInt() == 0) null else parcel.readLong()
            val isContainer = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val displayName = parcel.readString()
            val imageUrl = parcel.readString()
            val marketCode = parcel.readString()
            val webViewLink = parcel.readString()
            val isWebView = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val containerId = if (parcel.readInt() == 0) null else parcel.readLong()
            val nested: ArrayList<CatalogItem>?
            if (parcel.readInt() == 0) {
                nested = null
            } else {
                val size = parcel.readInt()
                nested = ArrayList(size)
                for (i in 0 until size) {
                    // Recurses through CREATOR, reading exactly the bytes each child's
                    // writeToParcel produced; recursion depth follows nesting depth.
                    nested.add(CREATOR.createFromParcel(parcel))
                }
            }
            val paymentWay = parcel.readString()
            return CatalogItem(
                id,
                mfsServiceId,
                isContainer,
                displayName,
                imageUrl,
                marketCode,
                webViewLink,
                isWebView,
                containerId,
                nested,
                paymentWay)
        }

        override fun newArray(size: Int): Array<CatalogItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItem> = Creator()
    }
}
