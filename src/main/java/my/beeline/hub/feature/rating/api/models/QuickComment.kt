/*
 * Parcelable quick comment made of an id and its text; writeToParcel and the creator must write
 * and read the int and then the string in the same order.
 */
package my.beeline.hub.feature.rating.api.models

import android.os.Parcel
import android.os.Parcelable

data class QuickComment(
    val id: Int,
    val comment: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickComment> = QuickCommentCreator()
    }

    class QuickCommentCreator : Parcelable.Creator<QuickComment> {
        override fun createFromParcel(parcel: Parcel): QuickComment {
            // Reads the fields in the order writeToParcel wrote them, and a null string throws
            // here.
            return QuickComment(
                id = parcel.readInt(),
                comment = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuickComment?> {
            return arrayOfNulls(size)
        }
    }
}
