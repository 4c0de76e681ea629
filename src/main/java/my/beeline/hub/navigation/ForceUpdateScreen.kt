/*
 * Routes to UpdateActivity through its intent factory. The screen has no fields of its own and
 * passes only the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.force_update.update.UpdateActivity

class ForceUpdateScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return UpdateActivity.getIntent(context)
    }
}
