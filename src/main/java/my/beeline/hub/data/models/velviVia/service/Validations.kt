/*
 * Models one validation rule tied to a field, read from JSON by Gson and passed between Android
 * components as a Parcelable whose constructor and writeToParcel share one field order.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Validations(
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("field_id") val field_id: Long?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("param") val param: Param?
) : Parcelable {
    /**
     * After its presence flag, param is read by Param's own creator with no class name in the
     * stream, so this must match how writeToParcel nests it inline.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) Param.CREATOR.createFromParcel(parcel) else null
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (field_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(field_id)
        }
        parcel.writeString(type)
        // Param's writeToParcel output follows the 1 flag directly; a null param writes only 0.
        if (param == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            param?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validations> {
        override fun createFromParcel(parcel: Parcel): Validations {
            return Validations(parcel)
        }

        override fun newArray(size: Int): Array<Validations?> {
            return arrayOfNulls(size)
        }
    }
}
