/*
 * Builds explicit Intents for the PaymentActivity in this app's package. Both builders share the
 * amount and account keys.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder
import my.beeline.hub.utils.PaymentFromType
import my.beeline.hub.utils.putParcelableExtra

object PaymentFacade {
    fun getIntent(
        conflictAmount: Int = 0,
        account: String? = null,
        paymentFromType: PaymentFromType? = null
    ) = Intent().apply {
            putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", conflictAmount)
            putExtra("KEY_ACCOUNT", account)
            // Unlike account, which is always put, the origin is added only when it is non-null,
            // so the receiver must allow it to be missing.
            paymentFromType?.let { putParcelableExtra("KEY_TOPUP_NAVIGATED_FROM", it) }
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.hub.payment.PaymentActivity"
        )
    }

    /**
     * Sets the same amount and account extras as getIntent, but adds a fixed diagnostics flag set
     * to true and never sets an origin.
     */
    fun getIntentSyriTro(
        amount: Int = 0,
        account: String? = null
    ) = Intent().apply {
        putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", amount)
        putExtra("KEY_ACCOUNT", account)
        putExtra("KEY_FROM_FIX_DIAGNOSTICS", true)
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.hub.payment.PaymentActivity"
        )
    }
}
