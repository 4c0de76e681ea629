package listeners

import app.callbacks6.DatePickerAction
import app.callbacks6.SubscriptionsViewModel
import my.beeline.hub.utils.Event
import java.util.Date

/**
 * Kind 2 is the "from subscription date" period row: the range runs from
 * [SubscriptionsViewModel.periodStartDate] to today, then the sheet closes and the range loads
 * (as a loaded period row does, `app.callbacks6.ActionInvoker` kind 0).
 */
class SubscriptionPeriodListener(private val kind: Int, private val target: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> with(target as SubscriptionsViewModel) {
                periodFrom = shortDateFormat.format(periodStartDate)
                periodTo = shortDateFormat.format(Date())
                resetPeriodHeader()
                navigationEvents.postValue(Event(DatePickerAction.SELECT))
            }
            else -> throw IllegalArgumentException("SubscriptionPeriodListener has no branch $kind")
        }
    }
}
