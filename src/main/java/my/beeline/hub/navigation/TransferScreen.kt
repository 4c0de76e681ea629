/*
 * Serves as both Screen and navigation4.Screen, with createIntent reusing getActivityIntent so
 * both routes get one Sim2SimActivity intent; the optional repeat model, null by default, goes
 * into that intent's factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.ui.sim2sim.Sim2SimActivity

@StabilityInferred(parameters = 0)
class TransferScreen(
    private val repeatItem: PaymentRepeatModel? = null
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        return Sim2SimActivity.getIntent(context, repeatItem)
    }

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): Intent? = getActivityIntent(context)
}
