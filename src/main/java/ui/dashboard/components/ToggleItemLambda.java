/*
 * Restart lambda for DotIndicatorKt.DotIndicatorItem that stores the enabled flag, two colors as
 * long values, border width, corner radius, count and modifier. It replays them with the stored
 * flags plus the force bit.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleItemLambda implements Function2 {
    public final long $backgroundColor;
    public final float $borderWidth;
    public final int $count;
    public final long $contentColor;
    public final float $cornerRadius;
    public final int $$changed;
    public final boolean $isEnabled;
    public final Modifier $modifier;

    /**
     * invoke passes the fields in this parameter order, so a new parameter must be added here, to
     * the fields and to the call together.
     */
    public ToggleItemLambda(boolean isEnabled, long backgroundColor, long contentColor, float borderWidth, float cornerRadius, int count, Modifier modifier, int changed) {
        this.$isEnabled = isEnabled;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$borderWidth = borderWidth;
        this.$cornerRadius = cornerRadius;
        this.$count = count;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored 0 becomes 1, so the force bit is set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int count = this.$count;
        Modifier modifier = this.$modifier;
        DotIndicatorKt.DotIndicatorItem(this.$isEnabled, this.$backgroundColor, this.$contentColor, this.$borderWidth, this.$cornerRadius, count, modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
