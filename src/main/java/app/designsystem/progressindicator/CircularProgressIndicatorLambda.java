/*
 * Replays the determinate CircularProgressIndicator with the arguments captured when the scope was
 * registered. The brush and colour stored here are already resolved, and the defaults mask is
 * passed back unchanged.
 */
package app.designsystem.progressindicator;

import recompose.ComposeUtils;

import kotlin.jvm.functions.Function2;

import base.Unit;

import androidx.compose.runtime.Composer;

import theme2.BrushStyle;

import androidx.compose.ui.Modifier;

public final class CircularProgressIndicatorLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final BrushStyle brush;
    public final long color;
    public final float strokeWidth;
    /**
     * These are the caller's original change flags; bit 1 is OR-ed in on every replay.
     */
    public final int changed;
    public final int defaults;

    public CircularProgressIndicatorLambda(float f, Modifier modifier, BrushStyle brush, long color, float strokeWidth, int changed, int defaults) {
        this.progress = f;
        this.modifier = modifier;
        this.brush = brush;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Setting bit 1 sends the replay past default resolution unless composerImpl.f0() is true,
        // so the stored brush and colour are kept.
        int s = ComposeUtils.updateChangedFlags(this.changed | 1);
        CircularProgressIndicatorKt.CircularProgressIndicator(this.progress, this.modifier, this.brush, this.color, this.strokeWidth, composer, s, this.defaults);
        return Unit.INSTANCE;
    }
}
