/*
 * Navigation target without arguments; TransportActivity.getIntent builds its intent from the
 * supplied context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.beeline_pay_services.transport.main.TransportActivity

@StabilityInferred(parameters = 1)
class TransportScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return TransportActivity.getIntent(context)
    }
}
