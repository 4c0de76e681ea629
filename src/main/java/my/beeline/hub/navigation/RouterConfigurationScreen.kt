/*
 * Parameterless navigation target that builds its intent through
 * RouterConfigurationActivity.getIntent and carries no extra data of its own.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.auth.forgot_password.router.RouterConfigurationActivity

@StabilityInferred(parameters = 1)
class RouterConfigurationScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return RouterConfigurationActivity.getIntent(context)
    }
}
