package my.beeline.hub.settings.adapter

import android.os.Parcel
import android.os.Parcelable

enum class SettingsTab : Parcelable {
    PROFILE,
    APPLICATION,
    ACCOUNTS;

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsTab> {
            override fun createFromParcel(parcel: Parcel): SettingsTab {
                // The parcel holds the constant's name, so reading it back depends on names
                // staying stable; renaming a constant breaks restoring saved state.
                return SettingsTab.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SettingsTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
