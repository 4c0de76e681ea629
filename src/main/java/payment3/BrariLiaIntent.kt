/*
 * Screen that opens BrariLiaActivity by explicit class name inside the application id from
 * OdpConfig, passing the optional balance type as an extra.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class BrariLiaIntent(val balanceType: String?) : Screen {

    companion object {
        private const val INTENT_BALANCE_TYPE = "INTENT_BALANCE_TYPE"
    }

    override fun getScreenName(): String =
        BrariLiaIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            // A null balanceType is still written, so the receiver finds the key present with a
            // null value.
            putExtra(INTENT_BALANCE_TYPE, balanceType)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.hub.balance.exchange.BrariLiaActivity"
            )
        }
    }
}
