/*
 * Describes an invoice with an optional id and amount, a non-null title and an optional list of
 * detail entries, and parcels it field by field in the order id, title, amount, list. Unlike
 * CatalogItem's inline children, detail entries are written with writeParcelable, which records
 * each entry's class. They are read back with readParcelable, using this class's loader to resolve
 * that class.
 */
package my.beeline.hub.data.models.velviVia.service.custom

import app.display.DisplayItem

import android.os.Parcel
import android.os.Parcelable

data class InvoiceItem(
        var id: Long? = null,
        var title: String = "",
        var amount: Double? = null,
        var infoList: ArrayList<DynamicDisplayItem>? = null
) : DisplayItem(), Parcelable {

    class Creator : Parcelable.Creator<InvoiceItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val id = if (readInt() == 0) null else readLong()
            // The title is always written from a non-null String, so the null assertion relies on
            // the reader seeing the same stream the writer produced.
            val title = readString()!!
            val amount = if (readInt() == 0) null else readDouble()
            var infoList: ArrayList<DynamicDisplayItem>? = null
            if (readInt() != 0) {
                val size = readInt()
                val list = ArrayList<DynamicDisplayItem?>(size)
                for (i in 0 until size) {
                    list.add(readParcelable(InvoiceItem::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                infoList = list as ArrayList<DynamicDisplayItem>
            }
            InvoiceItem(id, title, amount, infoList)
        }

        override fun newArray(size: Int) = Array<InvoiceItem?>(size) { null }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceItem> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val id = id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(title)
            val amount = amount
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount)
            }
            infoList?.also {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0
}
