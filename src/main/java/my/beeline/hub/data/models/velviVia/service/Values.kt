/*
 * Models one key/value entry tied to a field, read from JSON by Gson and carried between Android
 * components as a Parcelable.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Values(
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("field_id") val field_id: Long?,
    @field:SerializedName("key") val key: String?,
    @field:SerializedName("value") val value: String?
) : Parcelable {
    /**
     * Reads the two nullable ids as a presence int plus a long, then key and value as strings, in
     * the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = null writes 0 alone; id = 7 writes 1 then 7L, which the constructor reads
        // back as 7.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (field_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(field_id)
        }
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Values> {
        override fun createFromParcel(parcel: Parcel): Values {
            return Values(parcel)
        }

        override fun newArray(size: Int): Array<Values?> {
            return arrayOfNulls(size)
        }
    }
}
