/*
 * Shows the payment history screen: it sets the title and places a history fragment into the
 * container, tagged with its class name.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import app.history.HistoryFragment

class PaymentHistoryActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, PaymentHistoryActivity::class.java)

        const val DEFAULT_CODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bee_pay_action_bar_payment_history)

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null)
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container_fragment_container,
                    HistoryFragment(),
                    HistoryFragment::class.java.name,
                )
                .commit()
    }
}
