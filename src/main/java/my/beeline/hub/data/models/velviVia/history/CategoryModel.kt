/*
 * History entry that holds only a title and parcels it as a single string.
 */
package my.beeline.hub.data.models.velviVia.history

import android.os.Parcel
import android.os.Parcelable

class CategoryModel(val title: String): BaseHistoryModel(), Parcelable {
    /**
     * The no-argument constructor gives an empty title.
     */
    constructor(): this("")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            // The non-null assertion throws if this parcel position holds a null string.
            return CategoryModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
