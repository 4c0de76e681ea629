/*
 * Parcelable record of one status entry's id, jid and timestamp strings. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel is read back
 * positionally with no field names.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

data class StatusModel(
    var id: Long,
    var jid: String,
    var acknowledgedTime: String?,
    var receivedTime: String?,
    var seenTime: String?,
    var broadcastMessageId: String?
) : Parcelable {

    /**
     * Order is fixed as id, jid, the three times, then broadcastMessageId; reordering here without
     * matching createFromParcel shifts every value into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(jid)
        dest.writeString(acknowledgedTime)
        dest.writeString(receivedTime)
        dest.writeString(seenTime)
        dest.writeString(broadcastMessageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusModel> {
        override fun createFromParcel(parcel: Parcel): StatusModel {
            // The !! on the first string throws if jid was written as null, while the other four
            // strings may come back null.
            return StatusModel(parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        }

        override fun newArray(size: Int): Array<StatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
