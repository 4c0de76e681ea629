/*
 * Enumerates the three settings tabs and looks up each tab's localized title. It implements
 * Parcelable by writing the constant's name and restoring it with valueOf.
 */
package my.beeline.hub.settings.adapter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.R

enum class SettingsTab : Parcelable {
    PROFILE,
    APPLICATION,
    ACCOUNTS;

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsTab> {
            override fun createFromParcel(parcel: Parcel): SettingsTab {
                // A null string fails at !! and an unknown name makes valueOf throw, so the parcel
                // must hold a name written by writeToParcel.
                return SettingsTab.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SettingsTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The when is an expression over every constant, so a new tab without a title mapping fails to
     * compile.
     */
    fun getTitle(context: Context): String = context.getString(
        when (this) {
            PROFILE -> R.string.settings_tab_profile
            APPLICATION -> R.string.settings_tab_application
            ACCOUNTS -> R.string.settings_tab_accounts
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
