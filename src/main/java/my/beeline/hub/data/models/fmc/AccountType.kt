/*
 * A parcelable group of accounts. writeToParcel writes name, type and the typed account list, and
 * CREATOR reads them back in that same order, handing each account to Accounts.CREATOR. isTypeFmc
 * compares type exactly, so "fmc" or a null type gives false.
 */
package my.beeline.hub.data.models.fmc

import android.os.Parcel
import android.os.Parcelable

/**
 * A named group of the user's accounts; type "FMC" marks a group that more accounts can join.
 */
data class AccountType(
    val name: String? = null,
    val type: String? = null,
    val accounts: List<Accounts>? = null,
) : Parcelable {

    val isTypeFmc: Boolean get() = type == "FMC"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeTypedList(accounts)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountType> = object : Parcelable.Creator<AccountType> {
            // Reads must follow the write order of writeToParcel; a null account list written by
            // writeTypedList comes back as null.
            override fun createFromParcel(parcel: Parcel): AccountType {
                return AccountType(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createTypedArrayList(Accounts.CREATOR),
                )
            }

            override fun newArray(size: Int): Array<AccountType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
