/*
 * Screen for IdentificationActivity that always sets EXTRA_IS_FOR_RESULT to true; a result only
 * comes back if the caller also starts the activity for a result.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class IdentificationForResultIntent : Screen {

    companion object {
        private const val EXTRA_IS_FOR_RESULT = "EXTRA_IS_FOR_RESULT"
    }

    override fun getScreenName(): String =
        IdentificationForResultIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            // This flag is the only difference from IdentificationIntent, which targets the same
            // activity with no extras.
            putExtra(EXTRA_IS_FOR_RESULT, true)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.identification.IdentificationActivity"
            )
        }
    }
}
