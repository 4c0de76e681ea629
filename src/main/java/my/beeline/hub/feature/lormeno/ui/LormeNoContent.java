/*
 * Compose content lambda that asks the activity's presenter to render itself with a plain
 * Modifier. The presenter comes from getPresenter() on every invocation, not from a field of this
 * lambda. The draw is bracketed by trace events only while a trace is running.
 */
package my.beeline.hub.feature.lormeno.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LormeNoContent implements Function2 {
    public final LormeNoActivity activity;

    public LormeNoContent(LormeNoActivity lormeNoActivity) {
        this.activity = lormeNoActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // For example, changed 10 gives 10 & 3 = 2, so the draw is skipped when getSkipping() is
        // true. Changed 8 gives 0 and always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-500405723, changed, -1, "my.beeline.hub.feature.lormeno.ui.LormeNoActivity.onCreate.<anonymous>.<anonymous> (LormeNoActivity.kt:38)");
            }
            this.activity.getPresenter().renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
