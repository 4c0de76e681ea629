/*
 * Pairs an action string with an optional DialogAction result and writes both to a Parcel.
 * writeToParcel and CREATOR must share the same order and marker layout.
 */
package my.beeline.hub.data.models.velviVia

import android.os.Parcel
import android.os.Parcelable

import app.phone.DialogAction

data class ConfirmDialogResponse(var action: String? = null, var actionResponseCode: DialogAction? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        // A 0/1 marker comes before the enum. A null code writes the action and then 0. A set code
        // writes the action, 1 and its constant name.
        if (actionResponseCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actionResponseCode?.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmDialogResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmDialogResponse {
            return ConfirmDialogResponse(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DialogAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ConfirmDialogResponse?> {
            return arrayOfNulls(size)
        }
    }
}
