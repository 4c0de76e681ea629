/*
 * Navigation target that opens RoamingUsagesActivity, passing the title given at construction
 * unchanged along with the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.main.dashboard.roaming.usages.RoamingUsagesActivity

@StabilityInferred(parameters = 1)
class RoaimngUsageScreen(val title: String) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return RoamingUsagesActivity.getIntent(context, title)
    }
}
