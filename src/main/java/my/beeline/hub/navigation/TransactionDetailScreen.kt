/*
 * Navigation target that passes its nullable title with the context to
 * TransactionDetailActivity.getIntent, forwarding a null title unchanged.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.TransactionDetailActivity

@StabilityInferred(parameters = 1)
class TransactionDetailScreen(val title: String?) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return TransactionDetailActivity.getIntent(context, title)
    }
}
