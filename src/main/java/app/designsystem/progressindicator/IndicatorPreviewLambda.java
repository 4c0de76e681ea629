/*
 * Replays a preview composable chosen by kind: kind 0 calls LinearProgressIndicatorKt.RenderLabel
 * and any other kind calls PreviewKt.Preview, each with the stored flags plus bit 1.
 */
package app.designsystem.progressindicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import preview.PreviewKt;

public final class IndicatorPreviewLambda implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The arguments come in the order changed, kind, which is the reverse of the field order.
     */
    public IndicatorPreviewLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                LinearProgressIndicatorKt.RenderLabel(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PreviewKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
