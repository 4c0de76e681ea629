/*
 * Describes the payment history destination for the navigation layer: its name is the class's
 * fully qualified name, fragment creation falls back to the Screen default, and opening it builds
 * an Intent for PaymentHistoryActivity.
 */
package payment.history

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.velviViaServices.categories.simply.actionbar.history.PaymentHistoryActivity
import navigation4.Screen

public class PaymentHistoryScreen : Screen {
    override fun getScreenName(): String {
        return PaymentHistoryScreen::class.java.name
    }

    override fun createFragment(factory: FragmentFactory): Fragment? {
        return super.createFragment(factory)
    }

    override fun createIntent(context: Context): Intent =
        Intent(context, PaymentHistoryActivity::class.java)
}
