/*
 * Restart lambda that stores the painter, modifier, two colors, size and flag values for
 * PagerIndicatorDefaults.CustomPagerIndicator and calls it again with the Composer handed to
 * invoke. The flags argument of invoke is only checked to be non-null; the stored flags drive the
 * call.
 */
package app.ui.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LayoutWrapper implements Function2 {
    public final Painter painter;
    public final Modifier modifier;
    public final long selectedColor;
    public final long unselectedColor;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public LayoutWrapper(
            Painter painter,
            Modifier modifier,
            long selectedColor,
            long unselectedColor,
            float size,
            int changedFlags,
            int defaultFlags) {
        this.painter = painter;
        this.modifier = modifier;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Number) flags).getClass();

        // Fields are read into locals only; the values reach the call unchanged.
        Painter painter = this.painter;
        Modifier modifier = this.modifier;
        long selected = this.selectedColor;
        long unselected = this.unselectedColor;
        float size = this.size;
        // changedFlags gets bit 0 set before updateChangedFlags, so a stored 6 goes in as 7 and a
        // stored 7 stays 7; defaultFlags is passed on unchanged.
        PagerIndicatorDefaults.CustomPagerIndicator(
                painter,
                modifier,
                selected,
                unselected,
                size,
                composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
