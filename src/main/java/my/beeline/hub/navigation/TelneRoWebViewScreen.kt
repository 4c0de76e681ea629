/*
 * Opens TelneRoWebActivity with a title, a session id and a URL, forwarded in that order. The
 * factory returns a non-null Intent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.beeline_pay_services.happy_star.web.TelneRoWebActivity

class TelneRoWebViewScreen(private val title: String, private val sessionId: String, private val url: String) :
    Screen() {

    override fun getActivityIntent(context: Context): Intent =
        TelneRoWebActivity.getIntent(context, title, sessionId, url)
}
