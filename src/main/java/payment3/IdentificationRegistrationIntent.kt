/*
 * Screen that opens IdentificationActivity with IS_IDENTIFICATION_AS_REGISTRATION set to true, the
 * only thing separating it from IdentificationIntent.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class IdentificationRegistrationIntent : Screen {

    companion object {
        private const val IS_IDENTIFICATION_AS_REGISTRATION = "IS_IDENTIFICATION_AS_REGISTRATION"
    }

    override fun getScreenName(): String =
        IdentificationRegistrationIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.identification.IdentificationActivity"
            )
            // The key string must match what the receiving activity reads; it is defined only
            // here, with no shared constant.
            putExtra(IS_IDENTIFICATION_AS_REGISTRATION, true)
        }
    }
}
