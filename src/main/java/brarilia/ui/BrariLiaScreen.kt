/*
 * Navigation screen that opens BrariLiaRootActivity, handing it the given Permission's name as an
 * extra.
 */
package brarilia.ui

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.brarilia.ui.BrariLiaRootActivity
import navigation4.Screen
import permissions.Permission

class BrariLiaScreen(private val exchangeType: Permission) : Screen {
    override fun getScreenName(): String = BrariLiaScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent(context, BrariLiaRootActivity::class.java).apply {
            // The receiving activity has to read this exact key to recover the value.
            putExtra("BALANCE_EXCHANGE_ROOT_ACTIVITY-BALANCE_TYPE", exchangeType.name)
        }
    }
}
