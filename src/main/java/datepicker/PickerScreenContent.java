/*
 * Captures the arguments of DateRangePickerScreenKt.DateRangePickerScreen and repeats that call
 * when invoked with a Composer, returning UnitValue.INSTANCE. flags gets its lowest bit set before
 * updateChangedFlags, while extraFlags is passed through as given.
 */
package datepicker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.data.models.weldetec.UnitValue;

import functions.Action0;
import functions.Action2;

public final class PickerScreenContent implements Action2 {
    public final Action0 colors;
    public final Action2 content;
    public final Modifier.Companion modifier;
    public final DatePickerState state;

    public PickerScreenContent(Action0 function0, Action2 function2, Modifier.Companion modifierCompanion, DatePickerState datePickerState, int i, int i2) {
        this.colors = function0;
        this.content = function2;
        this.modifier = modifierCompanion;
        this.state = datePickerState;
        this.flags = i;
        this.extraFlags = i2;
    }

    public final int flags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags 0, the call receives updateChangedFlags(1); the second invoke argument is
        // never read.
        DateRangePickerScreenKt.DateRangePickerScreen(this.colors, this.content, this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return UnitValue.INSTANCE;
    }
}
