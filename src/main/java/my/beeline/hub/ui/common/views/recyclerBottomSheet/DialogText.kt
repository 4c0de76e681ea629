/*
 * Carries one bottom-sheet row's action, title, text color and text size across a Parcel.
 */
package my.beeline.hub.ui.common.views.recyclerBottomSheet

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.RecyclerBottomSheetDialogEnums

class DialogText(
    val action: RecyclerBottomSheetDialogEnums,
    val title: String,
    val textColor: Int,
    val textSize: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The action is written by enum name and read back with valueOf. Reads must follow this
        // order exactly: string, string, int, int. A name with no matching constant makes valueOf
        // throw.
        dest.writeString(action.name)
        dest.writeString(title)
        dest.writeInt(textColor)
        dest.writeInt(textSize)
    }

    companion object CREATOR : Parcelable.Creator<DialogText> {
        override fun createFromParcel(parcel: Parcel): DialogText = DialogText(
            RecyclerBottomSheetDialogEnums.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<DialogText?> = arrayOfNulls(size)
    }
}
