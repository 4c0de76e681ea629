/*
 * Replays LinearProgressIndicatorKt.RenderTopText with the stored flags plus bit 1, after passing
 * them through updateChangedFlags.
 */
package app.designsystem.progressindicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class PreviewLambda implements Function2 {
    public final int changed;

    public PreviewLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        LinearProgressIndicatorKt.RenderTopText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
