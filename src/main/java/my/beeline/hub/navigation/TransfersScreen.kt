/*
 * Parameterless navigation target whose intent is built by TransfersActivity.getIntent from the
 * context alone.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.beeline_pay_services.transfers.TransfersActivity

@StabilityInferred(parameters = 1)
class TransfersScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return TransfersActivity.getIntent(context)
    }
}
