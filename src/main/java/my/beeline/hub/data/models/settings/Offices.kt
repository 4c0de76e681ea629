/*
 * Describes one office: a localized name, address and features, two coordinates and a type string,
 * and carries it through a Parcel. Each optional localized part gets a 0/1 presence int, followed
 * by data written and read by LocalizedMessage or LocalizedArray. The doubles and the type string
 * are written with no flag. createFromParcel must follow the exact write order.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

import my.beeline.hub.data.models.LocalizedArray
import my.beeline.hub.data.models.LocalizedMessage

data class Offices(
    val name: LocalizedMessage?,
    val address: LocalizedMessage?,
    val latitude: Double,
    val longitude: Double,
    val features: LocalizedArray?,
    val officeType: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (name == null) writeInt(0)
            else {
                writeInt(1)
                name.writeToParcel(this, flags)
            }
            if (address == null) writeInt(0)
            else {
                writeInt(1)
                address.writeToParcel(this, flags)
            }
            // The coordinates are non-null, so they need no flag, but they sit between address and
            // features; reading them out of order would shift every later field.
            writeDouble(latitude)
            writeDouble(longitude)
            if (features == null) writeInt(0)
            else {
                writeInt(1)
                features.writeToParcel(this, flags)
            }
            // officeType is non-null, so the writer always puts a string here; the reader's !!
            // depends on that and throws if the parcel holds null at this position.
            writeString(officeType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Offices> {
            override fun createFromParcel(parcel: Parcel) = Offices(
                name = if (parcel.readInt() == 0) null else
                    LocalizedMessage.CREATOR.createFromParcel(parcel),
                address = if (parcel.readInt() == 0) null else
                    LocalizedMessage.CREATOR.createFromParcel(parcel),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                features = if (parcel.readInt() == 0) null else
                    LocalizedArray.CREATOR.createFromParcel(parcel),
                officeType = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Offices?> = arrayOfNulls(size)
        }
    }
}
