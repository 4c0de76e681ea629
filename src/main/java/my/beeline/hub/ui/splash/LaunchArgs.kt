/*
 * Parcelable launch arguments holding an optional deeplink string; @Parcelize generates the parcel
 * code.
 */
package my.beeline.hub.ui.splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LaunchArgs(val deeplink: String? = null) : Parcelable
