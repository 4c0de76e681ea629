/*
 * Restart lambda for DashboardHeader.showPageIndicator. The constructor stores each argument, and
 * invoke replays them in the same order with the stored change flags plus the force bit. Colors
 * are held as long values and sizes as raw floats, so field types have to match the target's
 * parameters exactly.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DashboardCardLambda implements Function2 {
    public final float $borderWidth;
    public final int $changed;
    public final long $containerColor;
    public final long $contentColor;
    public final float $cornerRadius;
    public final float $elevation;
    public final boolean $enabled;
    public final int $iconRes;
    public final int $maxLines;
    public final Modifier $modifier;
    public final int $textAlign;
    public final int $variant;

    /**
     * Fields are declared in a different order from these parameters; only the constructor order
     * matters, because invoke passes the fields back by position.
     */
    public DashboardCardLambda(int variant, Modifier modifier, int maxLines, long containerColor, long contentColor, float cornerRadius, float borderWidth, float elevation, int textAlign, boolean enabled, int iconRes, int changed) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$maxLines = maxLines;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$cornerRadius = cornerRadius;
        this.$borderWidth = borderWidth;
        this.$elevation = elevation;
        this.$textAlign = textAlign;
        this.$enabled = enabled;
        this.$iconRes = iconRes;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // Sets the force bit on the stored flags; for example, a stored 0 becomes 1 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        boolean enabled = this.$enabled;
        int iconRes = this.$iconRes;
        // Adding or reordering a parameter means changing the constructor, the fields and this
        // call together.
        DashboardHeader.showPageIndicator(this.$variant, this.$modifier, this.$maxLines, this.$containerColor, this.$contentColor, this.$cornerRadius, this.$borderWidth, this.$elevation, this.$textAlign, enabled, iconRes, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
