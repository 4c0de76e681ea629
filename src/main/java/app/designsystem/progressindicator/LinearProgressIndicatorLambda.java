/*
 * Replays LinearProgressIndicator with the progress, modifier, brush, track colour, stroke cap and
 * stroke width captured at registration. The stored flags get bit 1 and pass through
 * RecomposeScopeImplKt.updateChangedFlags, and the defaults mask is passed back unchanged.
 */
package app.designsystem.progressindicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import theme2.BrushStyle;

import androidx.compose.ui.Modifier;

public final class LinearProgressIndicatorLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final BrushStyle brush;
    public final long trackColor;
    public final int strokeCap;
    public final float strokeWidth;
    public final int changed;
    public final int defaults;

    /**
     * The constructor order is progress, modifier, brush, trackColor, strokeCap, strokeWidth,
     * changed, defaults, and it must match how LinearProgressIndicator builds this lambda.
     */
    public LinearProgressIndicatorLambda(float f, Modifier modifier, BrushStyle brush, long trackColor, int strokeCap, float strokeWidth, int changed, int defaults) {
        this.progress = f;
        this.modifier = modifier;
        this.brush = brush;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is added on each replay; the original flags stay unchanged in the field.
        int s = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float f = this.strokeWidth;
        int i = this.defaults;
        LinearProgressIndicatorKt.LinearProgressIndicator(this.progress, this.modifier, this.brush, this.trackColor, this.strokeCap, f, composer, s, i);
        return Unit.INSTANCE;
    }
}
