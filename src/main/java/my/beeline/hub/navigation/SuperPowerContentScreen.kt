/*
 * Navigation target that carries one name and hands it, with the context, to
 * SuperPowerContentActivity.getIntent when an intent is requested.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.superpower.SuperPowerContentActivity

@StabilityInferred(parameters = 1)
class SuperPowerContentScreen(private val superPowerName: String) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return SuperPowerContentActivity.getIntent(context, superPowerName)
    }
}
