package repeat

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
import navigation4.Screen

/**
 * Opens the number-to-number transfer form prefilled from [args].
 */
class RepeatPaymentScreen(private val args: PaymentRepeatModel) : Screen {
    override fun createIntent(context: Context): Intent = Sim2SimActivity.getIntent(context, args)
}
