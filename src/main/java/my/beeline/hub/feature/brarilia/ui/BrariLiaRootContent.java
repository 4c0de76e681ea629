/*
 * Compose content lambda bound to a BrariLiaRootActivity. Unless the composer can skip, each
 * invocation reads the activity's themeProvider value, treats it as the BrariLiaRootComponent and
 * renders the root Content at full size. The value is read inside invoke, so it reflects what the
 * activity holds when composition runs, not when this object was made.
 */
package my.beeline.hub.feature.brarilia.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootComponent;

import kotlin.jvm.functions.Function2;

public final class BrariLiaRootContent implements Function2 {
    public final BrariLiaRootActivity activity;

    public BrariLiaRootContent(BrariLiaRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1136809357, intValue, -1, "my.beeline.hub.feature.brarilia.ui.BrariLiaRootActivity.onCreate.<anonymous>.<anonymous> (BrariLiaRootActivity.kt:54)");
        }
        // The cast throws ClassCastException if themeProvider yields anything but a
        // BrariLiaRootComponent. Flags 48 mark the full-size modifier as static.
        my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootContent.Content((BrariLiaRootComponent) this.activity.themeProvider.getValue(), SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
