/*
 * Collects emissions from a flow, ignores the emitted number and reads the current index of the
 * month list instead. It turns that index into a year and month through the calendar model and
 * reports the month's e value to onMonthChanged. Each emission therefore reports whatever month
 * the list shows at that moment.
 */
package app.di.modules;

import app.lambda.CalendarModel;
import app.lambda.CalendarMonth;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import veldetia.FlowCollector2;
import kotlin.jvm.functions.Function1;
import ranges.IntRange;
import scroll.ListScrollController;

public final class MonthFlowCollector<T> implements FlowCollector2 {
    public final CalendarModel calendar;
    public final IntRange dateConfig;
    public final ListScrollController monthState;
    public final Function1<Long, Unit> onMonthChanged;

    public MonthFlowCollector(ListScrollController monthState, Function1<? super Long, Unit> onMonthChanged, CalendarModel calendar, IntRange dateConfig) {
        this.monthState = monthState;
        this.onMonthChanged = (Function1<Long, Unit>) onMonthChanged;
        this.calendar = calendar;
        this.dateConfig = dateConfig;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        // Example: with dateConfig.a of 2000 and current index 14, the year is 2000 + 1 = 2001 and
        // the month is 14 % 12 + 1 = 3.
        ListScrollController listScrollController = this.monthState;
        // The scroll index counts months from the start of the year range.
        CalendarMonth monthOfYear = this.calendar.e((listScrollController.currentIndex() / 12) + dateConfig.a, (listScrollController.currentIndex() % 12) + 1);
        this.onMonthChanged.invoke(new Long(monthOfYear.e));
        return Unit.INSTANCE;
    }
}
