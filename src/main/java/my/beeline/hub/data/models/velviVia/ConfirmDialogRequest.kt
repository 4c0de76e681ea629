/*
 * Describes a confirmation dialog: its texts, an action string and two cancel flags. It can be
 * written to an Android Parcel. Fields are written in declaration order, and CREATOR reads them
 * back in that order, so changing the order on one side shifts every later field.
 */
package my.beeline.hub.data.models.velviVia

import android.os.Parcel
import android.os.Parcelable

data class ConfirmDialogRequest(
        var title: String? = null,
        var description: String? = null,
        var actionNegativeText: String? = null,
        var actionPositiveText: String? = null,
        var action: String? = null,
        var isCancelable: Boolean = true,
        var isCanceledOnTouchOutside: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(actionNegativeText)
        dest.writeString(actionPositiveText)
        dest.writeString(action)
        // Each boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (isCancelable) 1 else 0)
        dest.writeInt(if (isCanceledOnTouchOutside) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmDialogRequest> {
        override fun createFromParcel(parcel: Parcel): ConfirmDialogRequest {
            // Every string here is nullable, so null values round-trip without !!.
            return ConfirmDialogRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfirmDialogRequest?> {
            return arrayOfNulls(size)
        }
    }
}
