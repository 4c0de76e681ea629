/*
 * Serves as both Screen and navigation4.Screen with one intent from SettingsFacade.getIntent; the
 * context argument is ignored, so every call builds the intent the same way.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.dynamic_feature.SettingsFacade

@StabilityInferred(parameters = 1)
class SettingsScreen : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        return SettingsFacade.getIntent()
    }

    // The same intent for navigation4 routers (the settings link, `settings.SettingsConfig`).
    override fun createIntent(context: Context): Intent? = getActivityIntent(context)
}
