/*
 * While the activity is resumed, shows each collected tab event state as a fullscreen banner
 * dialog, then reports a delivery action for the view model's current banner if one is set.
 */
package app.devicedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.os.Bundle
import app.banner.BannerActionHandler
import my.beeline.hub.ui.main.MainActivity
import app.fullscreen.dialog.BannerDialog

object BannerDataObserver {
    suspend fun observeBannerData(activity: MainActivity) {
        // Collection is cancelled whenever the activity drops below RESUMED and restarts on the
        // next resume.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.mainViewModel.tabEventsState.collect { state ->
                val banner = BannerDialog()
                val args = Bundle()
                args.putParcelable("banner_data", state)
                banner.arguments = args
                banner.show(activity.supportFragmentManager, "FULLSCREEN_BANNER")

                val handler = activity.mainViewModel.dependencies.bannerActionHandler
                val currentBanner = activity.mainViewModel.banner
                currentBanner?.let { handler.handle(BannerActionHandler.BannerAction.DELIVERY, it) }

            }
        }
    }
}
