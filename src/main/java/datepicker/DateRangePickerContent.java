/*
 * Holds the arguments of InitiumDatePickerDefaults.dateRangePickerHeadline, with state as the
 * receiver, and repeats that call when invoked with a Composer. minDate and maxDate are passed as
 * the headline's start and end values in constructor order. The constructor's int argument is not
 * stored, so the change flags are always the fixed updateChangedFlags(1597441), and the second
 * invoke argument is ignored.
 */
package datepicker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callbacks.DateRangeCallback;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.Locale;

public final class DateRangePickerContent implements Function2 {
    public final InitiumDatePickerDefaults state;
    public final Long minDate;
    public final Long maxDate;
    public final DatePickerMode mode;
    public final DateRangeCallback callback;
    public final Modifier modifier;
    public final Locale locale;

    public DateRangePickerContent(InitiumDatePickerDefaults state, Long minDate, Long maxDate, DatePickerMode mode, DateRangeCallback callback, Modifier modifier, Locale locale, int i) {
        this.state = state;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.mode = mode;
        this.callback = callback;
        this.modifier = modifier;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1597441);
        InitiumDatePickerDefaults initiumDatePickerDefaults = this.state;
        initiumDatePickerDefaults.dateRangePickerHeadline(this.minDate, this.maxDate, this.mode, this.callback, this.modifier, this.locale, composer, flags);
        return Unit.INSTANCE;
    }
}
