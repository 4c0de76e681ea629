/*
 * Opens each collected URL in a browser custom tab, with sharing off and the page title shown.
 * Each URL gets a new opener from the factory for the activity. The opener's activity launches the
 * tab, and the opener is told the outcome, either success or the exception message.
 */
package ui.login.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.flow.FlowCollector
import mobileid.login.ChromeTabOpenerFactory

class CustomTabUrlCollector(
    val chromeTabOpenerFactory: ChromeTabOpenerFactory,
    val activity: Activity
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val opener = chromeTabOpenerFactory.create(activity)
        CustomTabsIntent.Builder().apply {
            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            setShowTitle(true)
        }.build().apply {
            // Assigning the flags replaces any flags already on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            try {
                launchUrl(opener.activity, Uri.parse(value))
                opener.sendResult(null, true)
            } catch (e: Exception) {
                opener.sendResult(e.message, false)
            }
        }
    }
}
