package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.ui.balance_transfer.BalanceTransferActivity

/**
 * A null receiver is passed through, leaving the receiver for the activity to handle.
 */
class BalanceTransferScreen(private val receiver: String? = null) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context) =
        BalanceTransferActivity.getIntent(context, receiver)

    // The same intent for navigation4 routers (the data-transfer link, `logging.ServiceLogger`).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)

}
