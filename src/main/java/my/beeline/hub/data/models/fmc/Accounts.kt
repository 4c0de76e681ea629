/*
 * Carries one account through a Parcel and answers status, user-type and group-type questions by
 * exact string comparison. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: five strings, the two nullable Booleans as values, then groupName. groupName is a var, so
 * it can be set after construction and is parceled with the rest.
 */
package my.beeline.hub.data.models.fmc

import android.os.Parcel
import android.os.Parcelable

/**
 * One account of an account group. The flags are read from status ("LINKED", "PENDING",
 * "AVAILABLE"), userType ("MOBILE", "FIXED") and groupType ("FMC"); groupName is filled in by the
 * screen from the group the account belongs to.
 */
data class Accounts(
    val account: String? = null,
    val name: String? = null,
    val status: String? = null,
    val userType: String? = null,
    val groupType: String? = null,
    val mainInGroup: Boolean? = null,
    val current: Boolean? = null,
    var groupName: String? = null,
) : Parcelable {

    /**
     * Each flag is false when its source string is null or differs in case; for example, status
     * "linked" gives isLinked false.
     */
    val isLinked: Boolean get() = status == "LINKED"
    val isPending: Boolean get() = status == "PENDING"
    val isAvailable: Boolean get() = status == "AVAILABLE"
    val isUserTypeMobile: Boolean get() = userType == "MOBILE"
    val isUserTypeFixed: Boolean get() = userType == "FIXED"
    val isGroupFmc: Boolean get() = groupType == "FMC"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(userType)
        dest.writeString(groupType)
        // writeValue keeps a null Boolean through the round trip, which a plain boolean write
        // could not carry.
        dest.writeValue(mainInGroup)
        dest.writeValue(current)
        dest.writeString(groupName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Accounts> = object : Parcelable.Creator<Accounts> {
            override fun createFromParcel(parcel: Parcel): Accounts {
                // The loader is passed to readValue for the two values written by writeValue; each
                // is cast back to Boolean?, so a null written value reads back as null.
                val loader = Boolean::class.java.classLoader
                return Accounts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Accounts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
