/*
 * Holds a utility service's header entries, invoices, UI fields, title, id, balance and value
 * bounds, and moves them through an Android Parcel by hand. writeToParcel puts fields in a fixed
 * order and Creator.createFromParcel reads them back in that same order, so any added or reordered
 * field must change both in step. Each list is written as a presence flag, a size, then its
 * elements; header and UI field entries go through writeParcelable, while invoices write their raw
 * fields and are rebuilt through InvoiceItem.CREATOR.
 */
package my.beeline.hub.data.models.velviVia.service.custom

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.velviVia.service.UiFields

data class UtilityItem(
    var headerInfoList: ArrayList<DynamicDisplayItem>? = null,
    var invoiceItemList : ArrayList<InvoiceItem>? = null,
    var uiFields : ArrayList<UiFields>? = null,
    var title: String? = null,
    var serviceId: Long? = null,
    var balance: Double? = null,
    var maxValue: Long? = null,
    var minValue: Long? = null
): Parcelable{

    // Each nullable value is preceded by a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A list of two entries writes 1, then 2, then both parcelables; a null list writes only 0
        // and no size.
        if (headerInfoList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(headerInfoList!!.size)
            headerInfoList!!.forEach{
                dest.writeParcelable(it,flags)
            }
        }
        if (invoiceItemList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(invoiceItemList!!.size)
            invoiceItemList!!.forEach{
                it.writeToParcel(dest,flags)
            }
        }
        if (uiFields == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(uiFields!!.size)
            uiFields!!.forEach{
                dest.writeParcelable(it,flags)
            }
        }
        // writeString handles null by itself, so title needs no presence flag.
        dest.writeString(title)
        if (serviceId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(serviceId!!)
        }
        if (balance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(balance!!)
        }
        if (maxValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(maxValue!!)
        }
        if (minValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(minValue!!)
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UtilityItem> {
        override fun createFromParcel(parcel: Parcel): UtilityItem {
            // If readParcelable returns null for an entry, that entry is skipped, so the rebuilt
            // list can be shorter than the size that was read.
            val headerInfoList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DynamicDisplayItem>(size).apply {
                    for (i in 0 until size) {
                        parcel.readParcelable<DynamicDisplayItem>(UtilityItem::class.java.classLoader)?.let {
                            add(
                                it
                            )
                        }
                    }
                }
            }
            val invoiceItemList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<InvoiceItem>(size).apply {
                    for (i in 0 until size) {
                        // This must stay paired with the direct InvoiceItem.writeToParcel call on
                        // the writing side.
                        add( InvoiceItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val uiFields = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UiFields>(size).apply {
                    for (i in 0 until size) {
                        parcel.readParcelable<UiFields>(UtilityItem::class.java.classLoader)?.let {
                            add(
                                it
                            )
                        }
                    }
                }
            }
            // Arguments are evaluated left to right, so title and the four flag and value pairs
            // are read in the order they were written: serviceId, balance, maxValue, minValue. A
            // null balance was written as a lone 0, so reading 0 yields null and consumes no
            // double.
            return UtilityItem(
                headerInfoList, invoiceItemList, uiFields, parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt()!=0) parcel.readDouble() else null,if (parcel.readInt()!=0)  parcel.readLong() else null,
                if (parcel.readInt()!=0)parcel.readLong() else null, )
        }

        override fun newArray(size: Int): Array<UtilityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityItem> = Creator()
    }

}
