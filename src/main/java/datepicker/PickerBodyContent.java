/*
 * Draws the date range picker headline from the live selection in a DatePickerState and forwards
 * the callback unchanged. On each run it reads the selected start and end millis and the display
 * mode from the state's RangeSelectionState, turns the mode into a DatePickerMode, and calls
 * dateRangePickerHeadline with headline padding and the state's locale. When the flags allow
 * skipping, it skips instead.
 */
package datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import callbacks.DateRangeCallback;
import dates.RangeSelectionState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.Locale;

public final class PickerBodyContent implements Function2 {
    public final DatePickerState state;
    public final DateRangeCallback callback;

    public PickerBodyContent(DatePickerState datePickerState, DateRangeCallback dateRangeCallback) {
        this.state = datePickerState;
        this.callback = dateRangeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(842343689, intValue, -1, "my.beeline.hub.designsystem.component.datepicker.InitiumDateRangePicker.<anonymous> (InitiumDateRangePicker.kt:28)");
            }
            InitiumDatePickerDefaults initiumDatePickerDefaults = InitiumDatePickerDefaults.INSTANCE;
            DatePickerState datePickerState = this.state;
            Long start = datePickerState.state.getSelectedStartDateMillis();
            RangeSelectionState selection = datePickerState.state;
            Long end = selection.getSelectedEndDateMillis();
            // PickerMode is the fallback, so a display mode other than 0 or 1 still gives the
            // picker headline; for example, 1 gives InputMode and 5 gives PickerMode.
            DatePickerMode pickerMode = DatePickerMode.PickerMode.instance;
            int modeIndex = selection.getDisplayMode();
            if (modeIndex == 0) {
                pickerMode = DatePickerMode.PickerMode.instance;
            } else if (modeIndex == 1) {
                pickerMode = DatePickerMode.InputMode.instance;
            }
            Modifier padded = androidx.compose.foundation.layout.e_2.e(Modifier.Companion, InitiumDatePickerDefaults.headlinePadding);
            Locale locale = datePickerState.locale;
            // Start and end are read on every run rather than captured when the lambda is built,
            // so each run shows the selection at that moment.
            initiumDatePickerDefaults.dateRangePickerHeadline(start, end, pickerMode, this.callback, padded, locale, composer, 1597440);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
