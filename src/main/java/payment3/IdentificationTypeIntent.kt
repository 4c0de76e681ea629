/*
 * Screen that opens ContainerActivity with EXTRA_TYPE set to TYPE_IDENTIFICATION, plus the
 * identified flag and the optional action and transaction id. The EXTRA_TYPE key name is also used
 * by the number portation and purchase screens, but each class declares its own copy, so changing
 * one does not change the others.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class IdentificationTypeIntent(
    val identified: Boolean,
    val action: String?,
    val transactionId: String?
) : Screen {

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val TYPE_IDENTIFICATION = "TYPE_IDENTIFICATION"
        private const val IS_IDENTIFIED = "IS_IDENTIFIED"
    }

    override fun getScreenName(): String =
        IdentificationTypeIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            // These use literal keys, unlike the constants below; a null action or transactionId
            // is still stored as a null extra.
            putExtra("action", action)
            putExtra("transactionId", transactionId)
            putExtra(EXTRA_TYPE, TYPE_IDENTIFICATION)
            putExtra(IS_IDENTIFIED, identified)
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.ContainerActivity"
            )
        }
    }
}
