/*
 * Screen that opens the authorized SIM-change activity by explicit class name, forwarding an
 * optional deeplink.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class ChangeSimAuthorizedIntent(
    val deeplink: String?,
) : Screen {

    override fun getScreenName(): String =
        ChangeSimAuthorizedIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            // Unlike most screens here, the extra is added only when deeplink is non-null, so the
            // receiver sees the key missing rather than holding null.
            deeplink?.let {
                putExtra(
                    "ACTIVITY_DEEPLINK",
                    it
                )
            }
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.changesim.authorized.ChangeSimAuthorizedActivity"
            )
        }
    }
}
