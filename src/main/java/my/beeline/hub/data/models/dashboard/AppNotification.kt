/*
 * Carries one app notification, which Moshi builds from JSON through a generated adapter. Its
 * Parcelable code lets Android put it into a Parcel and rebuild it from one. writeToParcel and
 * createFromParcel handle the fields in the same order.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNotification(
    val id: String?,
    val context: List<String>,
    val code: String?,
    val text: String?,
    val color: String?,
    val textColor: String?,
    val iconUrl: String?,
    val name: String?,
    val value: String?,
    val url: String?
) : Parcelable {
    /**
     * A Parcel keeps values by position, not by name, so this order must match the read order in
     * createFromParcel. Adding or moving a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringList(context)
        dest.writeString(code)
        dest.writeString(text)
        dest.writeString(color)
        dest.writeString(textColor)
        dest.writeString(iconUrl)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator of a Parcelable through this CREATOR object.
     */
    companion object CREATOR : Parcelable.Creator<AppNotification> {
        /**
         * The non-null assertion throws if the parcel holds a null list. writeToParcel always
         * writes context, which is non-null.
         */
        override fun createFromParcel(parcel: Parcel): AppNotification {
            return AppNotification(
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppNotification?> {
            return arrayOfNulls(size)
        }
    }
}
