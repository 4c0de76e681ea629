/*
 * Holds a payment category with an optional id, a name, an image URL and an icon, and carries it
 * through Android parcels. writeToParcel and the Creator must handle the fields in the same order:
 * presence flag, id, name, imageUrl, icon.
 */
package my.beeline.hub.data.models.velviVia.category

import android.os.Parcel
import android.os.Parcelable

/**
 * Класс взаимодействия с категориями в разделе платежи.
 * Данная модель является [Parcelable]
 */
data class CategoryModel(
    val id: Long?,
    val name: String?,
    val imageUrl: String? = "",
    val icon: Int = 0,
) : Parcelable {
    constructor() : this(
        -1, "", "", 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int of 1 or 0 says whether a long id follows, so a null id comes back as null
        // after the round trip.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)  // Если id null
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(icon)
    }


    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = Creator()
    }
}
