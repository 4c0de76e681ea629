/*
 * Restart lambda that calls DashboardHeader.showPageIndicatorView again with the two flags, two
 * colors, two angles, count, seconds and modifier it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HeaderRecomposeBlock implements Function2 {
    public final boolean $animate;
    public final long $animationStartColor;
    public final int $childCount;
    public final boolean $dataLoaded;
    public final float $endAngle;
    public final long $endColor;
    public final Modifier $modifier;
    public final int $seconds;
    public final float $startAngle;
    public final int $$changed;

    /**
     * All ten arguments are stored one to one and passed back in the same order. The two longs and
     * two floats each share a type, so swapping either pair compiles but crosses the values.
     */
    public HeaderRecomposeBlock(boolean z, long j, long j2, float f, float f2, int i, boolean z2, int i2, Modifier modifier, int i3) {
        this.$animate = z;
        this.$animationStartColor = j;
        this.$endColor = j2;
        this.$startAngle = f;
        this.$endAngle = f2;
        this.$childCount = i;
        this.$dataLoaded = z2;
        this.$seconds = i2;
        this.$modifier = modifier;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask gets its lowest bit set and goes through updateChangedFlags;
        // there is no default mask here.
        DashboardHeader.showPageIndicatorView(this.$animate, this.$animationStartColor, this.$endColor, this.$startAngle, this.$endAngle, this.$childCount, this.$dataLoaded, this.$seconds, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
