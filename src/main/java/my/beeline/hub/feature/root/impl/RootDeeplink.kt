/*
 * Parcelable entry targets for RootActivity, carried in its "deeplink" extra: an internal or
 * external URL, a PIN check, or none.
 */
package my.beeline.hub.feature.root.impl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RootDeeplink : Parcelable {
    data class Internal(val url: String) : RootDeeplink()

    data class External(val url: String) : RootDeeplink()

    data object CheckPin : RootDeeplink()

    data object None : RootDeeplink()
}
