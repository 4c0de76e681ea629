/*
 * Parameterless navigation target that opens SebAddUserActivity through its getIntent factory,
 * passing only the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.seb.add_users.SebAddUserActivity

@StabilityInferred(parameters = 1)
class SebAddUserScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return SebAddUserActivity.getIntent(context)
    }
}
