/*
 * Screen that opens the join activity with EXTRA_TYPE "number_portation"; the purchase and QR
 * purchase screens use the same activity and key, differing only in the type value and extras.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class NumberPortationIntent : Screen {

    companion object {
        private const val NUMBER_PORTATION = "number_portation"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
    }

    override fun getScreenName(): String =
        NumberPortationIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            putExtra(EXTRA_TYPE, NUMBER_PORTATION)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.JoinToBeelineActivity"
            )
        }
    }
}
