/*
 * Describes navigation to the payment activity as a Screen that opens only through an explicit
 * Intent, carrying a top-up conflict amount, an optional account and an optional origin.
 */
package payment3

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.config3.OdpConfig
import my.beeline.hub.utils.PaymentFromType
import navigation4.Screen
import app.phone.putParcelableExtra

class PaymentActivityConfig(
    val conflictAmount: Int = 0,
    val account: String? = null,
    val navigatedFrom: PaymentFromType? = null,
) : Screen {
    override fun createIntent(context: Context): Intent {
        // Both branches set the same extras; with a null account, KEY_ACCOUNT is still written,
        // typed as a null String, so the key exists but holds no value.
        return if (account == null) {
            Intent().apply {
                putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", conflictAmount)
                putExtra("KEY_ACCOUNT", null as String?)
                // The origin extra is added only when navigatedFrom is set, so a receiver may find
                // the key absent.
                if (navigatedFrom != null) putParcelableExtra("KEY_TOP_UP_NAVIGATED_FROM", navigatedFrom)
                // Targets the activity by class name inside the package given by
                // OdpConfig.applicationId.
                setClassName(OdpConfig.applicationId, "my.beeline.hub.payment.PaymentActivity")
            }
        } else {
            Intent().apply {
                putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", conflictAmount)
                putExtra("KEY_ACCOUNT", account)
                if (navigatedFrom != null) putParcelableExtra("KEY_TOP_UP_NAVIGATED_FROM", navigatedFrom)
                setClassName(OdpConfig.applicationId, "my.beeline.hub.payment.PaymentActivity")
            }
        }
    }

    override fun getScreenName(): String = PaymentActivityConfig::class.java.name

    /**
     * Runs the Screen default first, then returns null, so this screen provides no fragment.
     */
    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }
}
