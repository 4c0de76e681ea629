/*
 * Navigation Screen with no arguments whose intent carries only the service-history type id.
 * MainActivity's onCreate maps that id to the SIMPLY tab with pager page 1.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.data.MainEnums
import navigation4.Screen

class ServiceHistoryScreen() : Screen {

    override fun getScreenName(): String = ServiceHistoryScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        val extras = Bundle().apply {
            putInt("INTENT_TYPE_ID", MainEnums.MAIN_SERVICE_HISTORY.id)
        }

        return MainActivity.IntentFactory.createIntent(context, extras)
    }
}
