/*
 * Carries a priority-service block (availability, icon, title, bottom-sheet items) and copies it
 * through a Parcel. The writer and CREATOR must keep the same field order, and each nullable
 * non-string field gets a leading presence int.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityService(
    val isAvailable: Boolean?,
    val iconUrl: String?,
    val title: String?,
    val serviceItems: List<BottomSheetItem>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null flag writes only 0; true writes 1 then 1, and false writes 1 then 0.
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(iconUrl)
        dest.writeString(title)
        // A null list writes 0; otherwise it writes 1, then the size, then each item in order, so
        // two items give 1, 2, item, item.
        if (serviceItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceItems.size)
            for (item in serviceItems) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriorityService> {
        override fun createFromParcel(parcel: Parcel): PriorityService {
            // Reads the presence int first and only then the value, matching the writer.
            val bool =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val iconUrl = parcel.readString()
            val title = parcel.readString()
            val arrayList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val arrayList = ArrayList<BottomSheetItem>(size)
                repeat(size) {
                    arrayList.add(BottomSheetItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
            return PriorityService(
                bool, iconUrl, title, arrayList
            )
        }

        override fun newArray(size: Int): Array<PriorityService?> {
            return arrayOfNulls(size)
        }
    }
}
