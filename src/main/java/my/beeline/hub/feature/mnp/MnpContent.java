/*
 * Compose content lambda for the MNP activity. The root component is fetched from
 * rootComponent.getValue() on every invocation and cast to MNPRootComponentFactory before drawing.
 * When a trace is running, the draw is wrapped in traceEventStart and traceEventEnd. When changed
 * & 3 is 2 and the composer is skipping, skipToGroupEnd replaces the draw.
 */
package my.beeline.hub.feature.mnp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import my.beeline.hub.feature.mnp.root.MNPRootComponentFactory;

import kotlin.jvm.functions.Function2;

/**
 * Content lambda that lets the MNP root component draw itself with a modifier from SizeKt.fillMaxSize at
 * fraction 1.0.
 */
public final class MnpContent implements Function2 {
    /**
     * The activity whose rootComponent is read at draw time; it is set once in the constructor.
     */
    public final MNPActivity activity;

    public MnpContent(MNPActivity mNPActivity) {
        this.activity = mNPActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // For example, changed 6 gives 6 & 3 = 2, so the draw is skipped if getSkipping() is true.
        // Changed 4 gives 0 and always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1555040437, changed, -1, "my.beeline.hub.feature.mnp.MNPActivity.onCreate.<anonymous>.<anonymous> (MNPActivity.kt:74)");
            }
            ((MNPRootComponentFactory) this.activity.rootComponent.getValue()).renderContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
