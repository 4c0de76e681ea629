/*
 * Parcelable wrapper around a single non-null string, written and read as one Parcel entry.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

data class TextModel(var text: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextModel> {
        override fun createFromParcel(parcel: Parcel): TextModel {
            // Throws if the Parcel holds a null string at this position, since text is
            // non-nullable.
            return TextModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextModel?> {
            return arrayOfNulls(size)
        }
    }
}
