/*
 * SettingsPostBody holds settings values to send, all nullable, and can be parcelled. Its
 * secondary constructors fill it empty, from a User plus an fcmId and push flags, or from only an
 * fcmId and a region code. The parcel holds five strings in declared order, then each push flag as
 * a presence int followed by 0 or 1.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

class SettingsPostBody(

    var language: String?,

    var region: String?,

    var email: String?,

    var timeZone: String?,

    val fcmId: String?,

    var isClientPushAllowed: Boolean?,

    var isSystemPushAllowed: Boolean?

) : Parcelable {

    constructor() : this(
        null, null, null, null, null, null, null
    )

    /**
     * Language, region, email and time zone are copied from the User; its other fields are not
     * carried over.
     */
    constructor(
        user: User, fcmId: String?, isClientPushAllowed: Boolean?, isSystemPushAllowed: Boolean?
    ) : this(
        user.language, user.region, user.email, user.timeZone, fcmId, isClientPushAllowed,
        isSystemPushAllowed
    )

    /**
     * Language, email, time zone and both push flags stay null.
     */
    constructor(fcmId: String, regionCode: String?) : this(
        null, regionCode, null, null, fcmId, null, null
    )

    class Creator : Parcelable.Creator<SettingsPostBody> {

        // Kotlin evaluates these arguments left to right, which is what keeps the reads in write
        // order; a null flag uses one int, a set flag uses two.
        override fun createFromParcel(parcel: Parcel): SettingsPostBody = SettingsPostBody(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SettingsPostBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsPostBody> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(region)
        dest.writeString(email)
        dest.writeString(timeZone)
        dest.writeString(fcmId)

        // The mutable property is copied to a local so the null check can smart cast it to
        // Boolean.
        val isClientPushAllowed = this.isClientPushAllowed
        if (isClientPushAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isClientPushAllowed) 1 else 0)
        }

        val isSystemPushAllowed = this.isSystemPushAllowed
        if (isSystemPushAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSystemPushAllowed) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}
