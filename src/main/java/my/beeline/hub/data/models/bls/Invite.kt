/*
 * Invite with account, name and status, parsed by Moshi and made Parcelable by hand-written parcel
 * code.
 */
package my.beeline.hub.data.models.bls

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invite(
    val account: String?,
    val name: String?,
    val status: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in field order; createFromParcel must read them back in exactly
     * this order, or values shift between fields.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(account)
        writeString(name)
        writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invite> = object : Parcelable.Creator<Invite> {
            // Reads account, name and status in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): Invite = Invite(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Invite?> = arrayOfNulls(size)
        }
    }
}
