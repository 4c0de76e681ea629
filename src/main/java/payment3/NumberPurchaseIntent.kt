/*
 * Screen that opens the join activity with EXTRA_TYPE "number_purchase" and a
 * should_continue_process boolean taken from shouldContinue.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class NumberPurchaseIntent(val shouldContinue: Boolean) : Screen {

    companion object {
        private const val NUMBER_PURCHASE = "number_purchase"
        private const val SHOULD_CONTINUE_PROCESS = "should_continue_process"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
    }

    override fun getScreenName(): String =
        NumberPurchaseIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            putExtra(EXTRA_TYPE, NUMBER_PURCHASE)
            // Always written, so false arrives explicitly; a receiver reading it with a default of
            // false cannot tell that from a missing key.
            putExtra(SHOULD_CONTINUE_PROCESS, shouldContinue)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.JoinToBeelineActivity"
            )
        }
    }
}
