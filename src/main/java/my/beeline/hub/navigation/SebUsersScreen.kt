/*
 * Navigation target with no arguments; it delegates intent building to SebUsersActivity.getIntent
 * with the given context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.seb.users.SebUsersActivity

@StabilityInferred(parameters = 1)
class SebUsersScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return SebUsersActivity.getIntent(context)
    }
}
