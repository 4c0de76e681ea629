/*
 * Renders nothing. Content only opens and closes a replace group under one fixed key, and brackets
 * it with trace events while a Compose trace is running.
 */
package radio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.radio2.ComposeContent;

public final class EmptyRadioListWidgetComposableResolver implements ComposeContent {
    public static final EmptyRadioListWidgetComposableResolver instance = new EmptyRadioListWidgetComposableResolver();

    @Override
    public void Content(Composer composer, int i) {
        composer.startReplaceGroup(-516939107);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-516939107, i, -1, "kz.qazcode.radio.resolver.EmptyRadioListWidgetComposableResolver.Render (RadioListWidgetComposableResolver.kt:25)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Pairs with startReplaceGroup above so the composer's group structure stays balanced.
        composer.endReplaceGroup();
    }
}
