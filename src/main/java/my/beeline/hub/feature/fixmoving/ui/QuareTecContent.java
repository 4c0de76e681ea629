package my.beeline.hub.feature.fixmoving.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import gf.A_2;

import ui.action.Action2;

import app.di.function.p_2;

/**
 * Composable body that delegates drawing to the action held lazily by the activity.
 */
public final class QuareTecContent implements p_2 {
    public final QuareTecActivity activity;

    public QuareTecContent(QuareTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping path: when nothing changed and skipping is allowed, the content is not
        // re-rendered.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
            return A_2.a;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.feature.fixmoving.ui.QuareTecActivity.onCreate.<anonymous>.<anonymous> (QuareTecActivity.kt:55)", -453839537, intValue, -1);
        }
        ((Action2) this.activity.lazyHolder.getValue()).renderContent(SizeKt.d(Modifier.Companion.a, 1.0f), composer, 6);
        // Trace end is paired with the start above and runs only while tracing is enabled.
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        return A_2.a;
    }
}
