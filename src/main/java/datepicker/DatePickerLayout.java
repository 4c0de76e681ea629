/*
 * Captures every argument of DatePickerLayoutKt.DatePickerLayout and repeats that call whenever it
 * is invoked with a Composer, so the layout can be drawn again with identical inputs. The second
 * invoke argument is never read, and the stored fields are final, so every repeat uses the same
 * values.
 */
package datepicker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.ComposableBlock;

import callbacks.DateRangeCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DatePickerLayout implements Function2 {
    public final Modifier modifier;
    public final DatePickerState state;
    public final DateRangeCallback callback;
    public final ComposableBlock startColors;
    public final ComposableBlock endColors;
    public final boolean enabled;
    public final InitiumDatePickerColors shape;

    public DatePickerLayout(Modifier modifier2, DatePickerState datePickerState, DateRangeCallback dateRangeCallback, ComposableBlock function3, ComposableBlock function32, boolean z, InitiumDatePickerColors initiumDatePickerColors, int i, int i2) {
        this.modifier = modifier2;
        this.state = datePickerState;
        this.callback = dateRangeCallback;
        this.startColors = function3;
        this.endColors = function32;
        this.enabled = z;
        this.shape = initiumDatePickerColors;
        // flags and extraFlags are declared below the constructor, but as final fields they are
        // still assigned exactly once here.
        this.flags = i;
        this.extraFlags = i2;
    }

    public final int flags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // flags gets its lowest bit set before updateChangedFlags (flags 4 becomes 5), while
        // extraFlags passes through unchanged.
        DatePickerLayoutKt.DatePickerLayout(this.modifier, this.state, this.callback, this.startColors, this.endColors, this.enabled, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
