/*
 * Navigation screen that opens LSFlowActivity through an explicit intent and reports its own fully
 * qualified class name as its screen name.
 */
package app.obtetec

import android.content.Context
import android.content.Intent
import my.beeline.hub.features.obtetec.ui.LSFlowActivity
import navigation4.Screen

class LsFlowDestination : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, LSFlowActivity::class.java)
    }

    override fun getScreenName(): String = LsFlowDestination::class.java.name
}
