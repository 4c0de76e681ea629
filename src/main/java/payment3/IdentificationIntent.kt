/*
 * Screen that opens IdentificationActivity with no extras, the plain variant among the three
 * screens in this package that target that activity.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class IdentificationIntent : Screen {

    override fun getScreenName(): String =
        IdentificationIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.identification.IdentificationActivity"
            )
        }
    }
}
