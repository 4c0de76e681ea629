/*
 * Provides a navigation Screen that opens DorleRenActivity through an intent and reports its
 * runtime class name as its screen name.
 */
package app.dorleren.ui

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.dorleren.ui.DorleRenActivity
import navigation4.Screen

/**
 * Screen entry that opens DorleRenActivity.
 */
class DorleRenScreenFactory : Screen {
    override fun createIntent(context: Context): Intent = Intent(context, DorleRenActivity::class.java)

    override fun getScreenName(): String = this.javaClass.name
}
