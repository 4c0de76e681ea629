/*
 * Wraps a target, an integer selector and an argument into a no-argument function whose invoke
 * casts them to the types its branch needs and runs one of four actions. Selector 0 turns a
 * Period's ISO from/to strings into short display dates on SubscriptionsViewModel and posts a
 * SELECT navigation event. Selector 1 launches a continuation in a coroutine scope, and 2 runs a
 * callback and then clears the category filter. Any other value passes a card id to an optional
 * callback. Each branch returns Unit.
 */
package app.callbacks6

import my.beeline.hub.data.models.details.Period
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import app.torralin.ui.ContentSuspendContinuation
import my.beeline.hub.utils.Event
import app.popup.ModalSheetState
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment4.CardModel

/**
 * The target and arg must match the casts of the chosen branch, or invoke throws
 * ClassCastException; in the default branch a null target skips the call, and the CardModel cast
 * is then not evaluated.
 */
class ActionInvoker(private val target: Any?, private val selector: Int, private val arg: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        when (selector) {
            0 -> {
                target as SubscriptionsViewModel
                arg as Period
                // A field that fails to parse stays an empty string with a null date, so it shows
                // blank and ready ends up false.
                var dateFrom = ""
                var dateTo = ""
                var parsedDateFrom: Date? = null
                var parsedDateTo: Date? = null

                // Each end is parsed in its own try, so a bad from date does not blank a valid to
                // date.
                try {
                    parsedDateFrom = target.isoDateFormat.parse(arg.from)
                    dateFrom = target.shortDateFormat.format(parsedDateFrom)
                } catch (e: ParseException){}
                target.periodFrom = dateFrom

                try {
                    parsedDateTo = target.isoDateFormat.parse(arg.to)
                    dateTo = target.shortDateFormat.format(parsedDateTo)
                } catch (e: ParseException){}
                target.periodTo = dateTo
                // Ready needs both dates, from not after to, and a gap that converts to exactly 7
                // whole days: 604,800,000 ms gives 7 and true, while 6.5 days (561,600,000 ms)
                // truncates to 6 and gives false.
                target.ready = if (parsedDateFrom != null && parsedDateTo != null && parsedDateFrom <= parsedDateTo) {
                    var diff = parsedDateTo.time - parsedDateFrom.time
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() == 7
                } else {
                    false
                }
                target.resetPeriodHeader()
                // SELECT is the action DetailedPagerFragment.handleEvent answers by dismissing the
                // period sheet and posting dateRangeTrigger.
                target.navigationEvents.postValue(Event(DatePickerAction.SELECT))
                return Unit
            }
            1 -> {
                val intent = ContentSuspendContinuation(arg as ModalSheetState)
                (target as CoroutineScope).launch { intent() }
                return Unit
            }
            2 -> {
                (target as () -> Unit).invoke()

                (arg as ObbeFenComponent).onFilterSelectionChanged(ObbeFenComponent.State.FilterType.Category(null))
                return Unit
            }
            else -> {
                (target as ((Any?) -> Unit)?)?.invoke((arg as CardModel).id)
                return Unit
            }
        }
    }
}
