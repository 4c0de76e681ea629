/*
 * Creates a DatePickerState once per call site and returns that same instance on every later
 * recomposition. The mask i marks which arguments the caller left at their default: bit 0x1 sets
 * the start date to null, 0x2 the end date, 0x20 uses Locale.getDefault(), and 0x40 makes all
 * dates selectable, so i = 0x63 applies all four.
 */
package datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class DateRangePickerStateFactory {
    public static final DatePickerState rememberDateRangePickerState(Long l, Long l2, Locale locale, SelectableDates.PredicateSelectableDates selectableDates, Composer composer, int i) {
        composer.startReplaceGroup(1324155407);
        Long l3 = (i & 1) != 0 ? null : l;
        Long l4 = (i & 2) != 0 ? null : l2;
        DatePickerMode.PickerMode datePickerMode2 = DatePickerMode.PickerMode.instance;
        // Mode and year range have no parameter, so every state starts in picker mode with years
        // 1900 to 2100.
        IntRange yearRange2 = new IntRange(1900, 2100);
        Locale locale2 = (i & 0x20) != 0 ? Locale.getDefault() : locale;
        SelectableDates selectableDates2 = (i & 0x40) != 0 ? SelectableDates.AllDates.INSTANCE : selectableDates;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1324155407, 0, -1, "my.beeline.hub.designsystem.component.datepicker.rememberInitiumDateRangePickerState (InitiumDataRangePickerState.kt:55)");
        }
        composer.startReplaceGroup(1849434622);
        Object rememberedValue = composer.rememberedValue();
        // Only the first composition builds the state; later calls ignore changed arguments, so a
        // new start date passed on recomposition leaves the remembered state unchanged.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DatePickerState(l3, l4, datePickerMode2, yearRange2, locale2, selectableDates2);
            composer.updateRememberedValue(rememberedValue);
        }
        DatePickerState datePickerState = (DatePickerState) rememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return datePickerState;
    }
}
