package pickers

import app.callbacks6.ActionInvoker
import my.beeline.hub.data.models.details.Period

/** Kind 1: a period picked for [app.callbacks6.SubscriptionsViewModel], applied as a loaded period row is (ActionInvoker kind 0). */
class PeriodPickerListener(private val kind: Int, private val target: Any?) : (Period) -> Unit {

    override fun invoke(period: Period) {
        when (kind) {
            1 -> ActionInvoker(target, 0, period).invoke()
            else -> throw IllegalArgumentException("PeriodPickerListener has no branch $kind")
        }
    }
}
