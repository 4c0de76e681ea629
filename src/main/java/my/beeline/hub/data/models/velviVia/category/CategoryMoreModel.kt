/*
 * Carries no data but makes the "more" entry parcelable by writing one placeholder int, which the
 * Creator reads and throws away.
 */
package my.beeline.hub.data.models.velviVia.category

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель для перехода во вкладку "еще"
 */
class CategoryMoreModel() : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Записываем значение-заглушку; при чтении оно пропускается
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<CategoryMoreModel> {
        override fun createFromParcel(parcel: Parcel): CategoryMoreModel {
            // Reads past the placeholder so that any data read after this object starts at the
            // right position.
            parcel.readInt()
            return CategoryMoreModel()
        }

        override fun newArray(size: Int): Array<CategoryMoreModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryMoreModel> = Creator()
    }
}
