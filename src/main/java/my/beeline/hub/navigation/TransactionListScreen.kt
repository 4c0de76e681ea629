/*
 * Navigation target that hands a timestamp and an optional category id to
 * B2BTransactionListActivity.getIntent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.b2b.detailz.transactions.B2BTransactionListActivity

@StabilityInferred(parameters = 1)
class TransactionListScreen(
    val timestamp: Long,
    val categoryId: String? = null
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        // The factory takes categoryId before timestamp, the reverse of the constructor order.
        return B2BTransactionListActivity.getIntent(context, categoryId, timestamp)
    }
}
