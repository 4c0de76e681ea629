/*
 * Restart lambda that re-runs WeldeTecMainContactNumberBottomSheet with the title, subtitle,
 * value, unit, modifier and two actions it captured. invoke casts its second argument to Integer,
 * so a value of another type throws ClassCastException, but that value does not feed the flags.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowLambda implements Function2 {
    public final String $subtitle;
    public final String $title;
    public final String $unit;
    public final String $value;
    public final Modifier $this_with;
    public final Function0 $this_with1;
    public final Function0 $this_with2;

    /**
     * The modifier is stored in $this_with and the two actions in $this_with1 and $this_with2, and
     * invoke passes them back by position in that order.
     */
    public ActionRowLambda(int changed, Modifier modifier, String title, String subtitle, String value, String unit, Function0 firstAction, Function0 secondAction) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$value = value;
        this.$unit = unit;
        this.$this_with = modifier;
        this.$this_with1 = firstAction;
        this.$this_with2 = secondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // Only the force bit is passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.$this_with1;
        // The trailing 0 is a fixed argument and is the same on every call.
        WeldeTecMainContactNumberBottomSheetKt.WeldeTecMainContactNumberBottomSheet(this.$title, this.$subtitle, this.$value, this.$unit, this.$this_with, function0, this.$this_with2, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
