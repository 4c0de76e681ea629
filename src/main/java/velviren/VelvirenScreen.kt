/*
 * Defines a navigation screen that is named by its fully qualified class name and whose intent
 * launches VelvirenActivity from the given context.
 */
package velviren

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.settings.velviren.VelvirenActivity
import navigation4.Screen

class VelvirenScreen : Screen {
    override fun getScreenName() = VelvirenScreen::class.java.name

    /**
     * The intent opens VelvirenActivity, which hosts this screen.
     */
    override fun createIntent(context: Context) =
        Intent(context, VelvirenActivity::class.java)
}
