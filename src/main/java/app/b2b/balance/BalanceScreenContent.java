/*
 * Draws the ZenlaLin balance screen as a Compose content lambda. invoke takes the
 * ZenlaLinPresenter from the holder's contentProvider and calls renderContent with the default
 * Modifier. When the composer reports that nothing changed, it skips the group instead. Trace
 * start and end markers surround the render only while tracing is in progress.
 */
package app.b2b.balance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import zenlalin.ZenlaLinPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BalanceScreenContent implements Function2 {
    public final B2BZenlaLinFragment viewModelHolder;

    public BalanceScreenContent(B2BZenlaLinFragment b2BZenlaLinFragment) {
        this.viewModelHolder = b2BZenlaLinFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 of the changed value equal 2 when the caller's inputs are unchanged.
        // Together with getSkipping(), this lets the previous output stand instead of rendering
        // again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end markers are checked separately, so a trace section opens only when
            // tracing was active before the render.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1429664521, intValue, -1, "my.beeline.hub.ui.b2b.zenlaLin.B2BZenlaLinFragment.onCreateView.<anonymous>.<anonymous> (B2BZenlaLinFragment.kt:39)");
            }
            ((ZenlaLinPresenter) this.viewModelHolder.contentProvider.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
