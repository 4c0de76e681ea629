/*
 * Parameterless navigation target whose intent comes from RoamingActivity.getIntent, so every
 * instance opens the same screen.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.roaming.RoamingActivity

@StabilityInferred(parameters = 1)
class RoamingScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return RoamingActivity.getIntent(context)
    }
}
