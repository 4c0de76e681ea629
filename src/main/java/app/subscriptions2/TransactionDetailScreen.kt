/*
 * Opens the transaction detail activity with the title in the "param_title" extra, and reports
 * this class's fully qualified name as the screen name.
 */
package app.subscriptions2

import android.content.Context
import android.content.Intent
import navigation4.Screen
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.TransactionDetailActivity

class TransactionDetailScreen(val title: String) : Screen {
	override fun getScreenName(): String = TransactionDetailScreen::class.java.name

	override fun createIntent(context: Context): Intent {
		return Intent(context, TransactionDetailActivity::class.java)
			.putExtra("param_title", title)
	}
}
