/*
 * Draws the date range picker title for a DatePickerState: it maps the state's display mode to a
 * DatePickerMode and calls dateRangePickerTitle with title padding and the state's locale. The
 * mapping and skip rule match PickerBodyContent, so header and body show the same mode for the
 * same state.
 */
package datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerHeaderContent implements Function2 {
    public final DatePickerState state;

    public PickerHeaderContent(DatePickerState datePickerState) {
        this.state = datePickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(197149811, intValue, -1, "my.beeline.hub.designsystem.component.datepicker.InitiumDateRangePicker.<anonymous> (InitiumDateRangePicker.kt:21)");
            }
            InitiumDatePickerDefaults initiumDatePickerDefaults = InitiumDatePickerDefaults.INSTANCE;
            DatePickerState datePickerState = this.state;
            // Starting from PickerMode means any display mode other than 1 produces the picker
            // title.
            DatePickerMode pickerMode = DatePickerMode.PickerMode.instance;
            int modeIndex = datePickerState.state.getDisplayMode();
            if (modeIndex == 0) {
                pickerMode = DatePickerMode.PickerMode.instance;
            } else if (modeIndex == 1) {
                pickerMode = DatePickerMode.InputMode.instance;
            }
            // Unlike PickerBodyContent, nothing from the selection is read here, so only mode and
            // locale affect the title.
            initiumDatePickerDefaults.dateRangePickerTitle(pickerMode, androidx.compose.foundation.layout.e_2.e(Modifier.Companion, InitiumDatePickerDefaults.titlePadding), datePickerState.locale, composer, 3120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
