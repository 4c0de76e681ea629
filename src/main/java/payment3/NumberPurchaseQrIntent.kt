/*
 * Screen that opens the same join activity as the portation and purchase screens, selecting the QR
 * purchase variant through EXTRA_TYPE "number_purchase_qr" and carrying no other extras.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class NumberPurchaseQrIntent : Screen {

    companion object {
        private const val NUMBER_PURCHASE_QR = "number_purchase_qr"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
    }

    override fun getScreenName(): String =
        NumberPurchaseQrIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            putExtra(EXTRA_TYPE, NUMBER_PURCHASE_QR)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.JoinToBeelineActivity"
            )
        }
    }
}
