/*
 * Opens the payment history screen by titling the activity and hosting a HistoryFragment in the
 * app container.
 */
package my.beeline.hub.ui.velviViaServices.categories.simply.actionbar.history

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.base.BaseActivity2
import app.history.HistoryFragment
import my.beeline.hub.R

class PaymentHistoryActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.beeline_pay_title_history)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the tagged fragment itself and a second add would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.appContainer, HistoryFragment(), HistoryFragment::class.java.name)
            }
        }
    }
}
