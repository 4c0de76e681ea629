/*
 * Describes the dashboard as a navigation Screen. The constructor options are packed into extras
 * under fixed string keys, and createIntent hands them to MainActivity's intent factory, whose
 * onCreate reads INTENT_TYPE_ID to select the dashboard tab.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import my.beeline.hub.data.MainEnums
import app.dashboard4.OfferType
import navigation4.Screen

class DashboardScreen(
    val isMegaBottomSheetOpen: Boolean = false,
    val hitterReferralDialogData: OfferType? = null,
    val swipeIndex: Int? = null,
    val changeAccount: Boolean = false,
) : Screen {

    override fun getScreenName(): String = DashboardScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        val extras = bundleOf(
            "INTENT_TYPE_ID" to MainEnums.MAIN_DASHBOARD.id,
            "IS_MEGA_BOTTOM_SHEET_OPEN" to isMegaBottomSheetOpen,
            "SWIPE_INDEX" to swipeIndex,
            "CHANGE_ACCOUNT" to changeAccount,
            "IS_HITTER_REFERRAL_DIALOG_OPEN" to hitterReferralDialogData,
        )

        return MainActivity.IntentFactory.createIntent(context, extras)
    }
}
