/*
 * Restart lambda that calls ErrorScreen on the same dialog again when the runtime recomposes it.
 * The constructor's changed argument is not kept, so every replay passes updateChangedFlags(1),
 * which carries only bit 0.
 */
package app.ui.scanerror;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScanErrorPreviewLambda implements Function2 {
    public final ScanErrorFragmentDialog content;

    public ScanErrorPreviewLambda(ScanErrorFragmentDialog content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.content.ErrorScreen(composer, $changed);
        return Unit.INSTANCE;
    }
}
