/*
 * Holds one service's details as parsed from JSON by Gson, and lets Android pass the object
 * between components through a Parcel. writeToParcel writes the fields in a fixed order. Nullable
 * numbers and the list each get a 1/0 presence flag first, while strings are written as they are.
 * CREATOR.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both methods together.
 */
package my.beeline.hub.data.models.velviVia.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceById (
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("uiFields") val uiFields: List<UiFields>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("minValue") val minValue: Int? = null,
    @SerializedName("maxValue") val maxValue: Int? = null,
    @SerializedName("defaultValue") val defaultValue: Double? = null,
    @SerializedName("fenvarioServiceName") val fenvarioServiceName: String? = null,
    @SerializedName("template") val template: String? = null,
    @SerializedName("paymentWay") val paymentWay: String? = null
): Parcelable
{
    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Example: id 42 writes 1 then 42, while a null id writes only 0, so the reader
            // consumes a single int.
            if (id != null) {
                writeInt(1)
                writeLong(id)
            } else {
                writeInt(0)
            }

            writeString(title)

            // Presence flag, element count, then each element written by UiFields itself
            if (uiFields != null) {
                writeInt(1)
                writeInt(uiFields.size)
                // Each UiFields must read back exactly the bytes it writes, or every later field
                // here is read from the wrong position.
                uiFields.forEach { it.writeToParcel(this, flags) }
            } else {
                writeInt(0)
            }
            writeString(image)

            if (minValue != null) {
                writeInt(1)
                writeInt(minValue)
            } else {
                writeInt(0)
            }

            if (maxValue != null) {
                writeInt(1)
                writeInt(maxValue)
            } else {
                writeInt(0)
            }
            if (defaultValue != null) {
                writeInt(1)
                writeDouble(defaultValue)
            } else {
                writeInt(0)
            }

            writeString(fenvarioServiceName)
            writeString(template)
            writeString(paymentWay)
        }
    }


    companion object CREATOR : Parcelable.Creator<ServiceById> {
        override fun createFromParcel(parcel: Parcel): ServiceById {
            // Arguments are positional and mirror the write order, with each flag int read before
            // the value it guards.
            return ServiceById(
                if (parcel.readInt() == 0) null else parcel.readLong(),

                parcel.readString(),

                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // A list that was present but empty comes back as an empty ArrayList, not
                    // null; for example, flag 1 and size 0 give an empty list.
                    ArrayList<UiFields>(size).apply {
                        repeat(size) { add(UiFields.CREATOR.createFromParcel(parcel)) }
                    }
                },

                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The Parcelable framework fills this null-initialised array itself.
         */
        override fun newArray(size: Int): Array<ServiceById?> {
            return arrayOfNulls(size)
        }

    }
}
