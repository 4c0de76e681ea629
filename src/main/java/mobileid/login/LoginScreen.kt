/*
 * Navigation target that opens LoginActivity with a plain intent that carries no extras; its
 * screen name is the class name.
 */
package mobileid.login

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.login.LoginActivity
import navigation4.Screen

class LoginScreen : Screen {
	override fun getScreenName(): String = this::class.java.name

	override fun createIntent(context: Context): Intent {
		return Intent(context, LoginActivity::class.java)
	}
	}
