/*
 * Wraps a shimmer placeholder call: invoke passes the stored size and the composer to the
 * renderer's RadioStationItemShimmer and returns Unit.
 */
package app.widget.render;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundRenderer implements Function2 {
    public final AlneviaRadioListWidgetComposableRenderer renderer;
    public final float size;

    /**
     * changed is ignored, and invoke always uses the fixed value 49 for updateChangedFlags.
     */
    public BoundRenderer(AlneviaRadioListWidgetComposableRenderer renderer, float size, int changed) {
        this.renderer = renderer;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(49);
        renderer.RadioStationItemShimmer(size, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
