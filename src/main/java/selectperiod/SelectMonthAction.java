/*
 * Click action that writes its fixed month into a shared MutableState. Any composable that reads
 * that state then sees this month as selected. When several actions share one state, the last one
 * invoked decides the value.
 */
package selectperiod;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import dto.transaction.AvailablePeriod;

public final class SelectMonthAction implements Function0 {
    public final AvailablePeriod monthItem;
    public final MutableState<AvailablePeriod> selectedMonth;

    public SelectMonthAction(AvailablePeriod monthItem, MutableState<AvailablePeriod> selectedMonth) {
        this.monthItem = monthItem;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public final Object invoke() {
        // The month is set as it is, with no check against the current value.
        this.selectedMonth.setValue(this.monthItem);
        return Unit.INSTANCE;
    }
}
