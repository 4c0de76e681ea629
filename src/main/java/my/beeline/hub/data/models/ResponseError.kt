/*
 * Describes an error response (timestamp, status, messages, codes, URL, error list) and implements
 * Parcelable by hand. Nullable primitives are written as a presence int followed by the value only
 * when it is present. createFromParcel reads the fields positionally in the same order, so the two
 * methods must stay in step.
 */
package my.beeline.hub.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ResponseError(
        val timestamp: Date?,
        val status: Int?,
        val error: String?,
        val exception: String?,
        val message: String?,
        val path: String?,
        val supported: Boolean?,
        val description: String?,
        val code: String?,
        val url: String?,
        val errors: ArrayList<String>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Date is Serializable, so it goes through writeSerializable. The reader casts the
        // readSerializable result back to Date?.
        dest.writeSerializable(timestamp)
        // Presence flag, then the value
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(error)
        dest.writeString(exception)
        dest.writeString(message)
        dest.writeString(path)
        // Writes the presence flag for supported. Null writes just 0.
        dest.writeInt(supported.run { if (this == null) 0 else 1 })
        // The value follows only when present. For example, false is written as 1 then 0, and true
        // as 1 then 1.
        dest.run { if (supported != null) writeInt(if (supported) 1 else 0) }
        dest.writeString(description)
        dest.writeString(code)
        dest.writeString(url)
        // writeStringList also handles a null list, and createStringArrayList returns null for it.
        dest.writeStringList(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseError> {
        override fun createFromParcel(parcel: Parcel): ResponseError {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order. Each conditional reads its value only after a non-zero presence flag.
            return ResponseError(
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ResponseError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseError> = Creator()
    }
}
