/*
 * Supplies the Compose content of the news feed web view activity. It asks the held
 * NewsFeedWebViewComponent, used as a SlotContentRenderer, to render with an empty Modifier.
 */
package my.beeline.hub.feature.newsfeed.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.contract.SlotContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import newsfeed.NewsFeedWebViewComponent;

public final class NewsFeedWebViewContentLambda implements Function2 {
    public final NewsFeedWebViewComponent webViewComponent;

    public NewsFeedWebViewContentLambda(NewsFeedWebViewComponent newsFeedWebViewComponent) {
        this.webViewComponent = newsFeedWebViewComponent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // Drawing is skipped when the low two bits of the changed flags equal 2 and the composer
        // reports skipping. The trace markers wrap the drawing only while tracing is in progress.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1366560053, intValue, -1, "my.beeline.hub.feature.newsfeed.presentation.NewsFeedWebViewActivity.onCreate.<anonymous>.<anonymous> (NewsFeedWebViewActivity.kt:44)");
            }
            SlotContentRenderer slotContentRenderer = this.webViewComponent;
            // With a null component nothing is drawn, but the trace is still closed and Unit
            // returned, so the screen stays blank instead of throwing.
            if (slotContentRenderer != null) {
                slotContentRenderer.renderContent(Modifier.Companion, composer, 6);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
