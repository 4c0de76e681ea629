/*
 * Starts MainActivity through its new-task intent. The bundle selects the main dashboard by
 * MainEnums.MAIN_DASHBOARD.id and carries a flag, false by default, under
 * IS_MEGA_BOTTOM_SHEET_OPEN.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import my.beeline.hub.data.MainEnums
import my.beeline.hub.ui.main.MainActivity

class DashboardScreen(
    private val hasOpenSuperpowerBottomSheet: Boolean = false,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        return MainActivity.getIntentNewTask(
            context,
            bundleOf(
                "INTENT_TYPE_ID" to MainEnums.MAIN_DASHBOARD.id,
                "IS_MEGA_BOTTOM_SHEET_OPEN" to hasOpenSuperpowerBottomSheet
            )
        )
    }
}
