/*
 * Parameterless navigation target whose intent is produced by ServicesActivity.getIntent from the
 * supplied context alone.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.services.ServicesActivity

@StabilityInferred(parameters = 1)
class ServicesScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return ServicesActivity.getIntent(context)
    }
}
