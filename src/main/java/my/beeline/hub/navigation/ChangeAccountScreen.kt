/*
 * Delegates intent creation entirely to ChangeAccountActivity.getIntent, passing only the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountActivity

class ChangeAccountScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent = ChangeAccountActivity.getIntent(context)
}
