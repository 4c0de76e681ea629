/*
 * Restart lambda that BottomAppBar attaches to its restart scope. It keeps every argument of one
 * call, including the contentColor and elevation that were already resolved, and when the runtime
 * invokes it with a composer it calls BottomAppBar again with those arguments.
 */
package app.ui.bottombar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class BottomAppBarUpdater implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final Shape shape;
    public final ComposableLambda content;
    public final int changed;
    public final int defaultFlags;

    public BottomAppBarUpdater(Modifier modifier, long color, long contentColor, float elevation, Shape shape, ComposableLambda content, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // ORing in bit 0 tells BottomAppBar that this is a replay, so while its defaults remain
        // valid it skips the default branch and uses the stored values; the original $default
        // flags are passed unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda content2 = this.content;
        int $default = this.defaultFlags;
        BottomAppBarKt.BottomAppBar(this.modifier, this.color, this.contentColor, this.elevation, this.shape, content2, composer, $changed, $default);
        return Unit.INSTANCE;
    }
}
