package my.beeline.hub.feature.elmetix.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import weldetec.WeldeTecFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable body rendering the orders flow taken lazily from the activity.
 */
public final class ObbeFenContent implements Function2 {
    public final ObbeFenActivity activity;

    public ObbeFenContent(ObbeFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Returns early when inputs are unchanged and skipping is permitted.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
            return Unit.INSTANCE;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.feature.elmetix.ui.ObbeFenActivity.onCreate.<anonymous>.<anonymous> (ObbeFenActivity.kt:54)", 776401144, intValue, -1);
        }
        ((WeldeTecFlow) this.activity.lazySecond.getValue()).renderContent(SizeKt.d(Modifier.Companion.a, 1.0f), composer, 6);
        // Closes the trace section opened above; both run only while tracing is on.
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        return Unit.INSTANCE;
    }
}
