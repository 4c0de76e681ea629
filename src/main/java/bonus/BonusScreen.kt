/*
 * Describes navigation to BonusActivity, putting status, title and subtitle into intent extras
 * under the same keys that BonusFragment reads from its arguments; the screen name is the class
 * name.
 */
package bonus

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.bonus.BonusActivity
import navigation4.Screen

class BonusScreen(val status: String?, val title: String?, val subtitle: String?) : Screen {
	override fun getScreenName(): String = this::class.java.name

	override fun createIntent(context: Context): Intent {
		val intent = Intent(context, BonusActivity::class.java)
		intent.putExtra("INTENT_STATUS", status)
		intent.putExtra("INTENT_TITLE", title)
		intent.putExtra("INTENT_SUBTITLE", subtitle)
		return intent
	}
	}
