/*
 * Compose content lambda that opens the card web view. invoke receives the Composer and the
 * changed-flags int, then either skips the group or calls screen.OpenCardWebView with the token
 * from state, the stored number and the WebViewNavigationHandler. Trace events wrap that call only
 * while a trace is in progress, and the result is always Unit.
 */
package app.connector.observers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.auth.viewmodel.PassResult;
import webview2.WebViewNavigationHandler;

public final class ForteIdFirstContent implements Function2 {
    public final ForteId screen;
    public final PassResult state;
    public final String number;
    public final WebViewNavigationHandler theme;

    public ForteIdFirstContent(ForteId forteId, PassResult passResult, String number, WebViewNavigationHandler webViewNavigationHandler) {
        this.screen = forteId;
        this.state = passResult;
        this.number = number;
        this.theme = webViewNavigationHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Nothing changed and the composer may skip this content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are checked separately, so the trace calls are made only when tracing
            // is on at each check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1437526115, changed, -1, "com.calsavo.forteid.ForteId.open.<anonymous>.<anonymous>.<anonymous> (ForteId.kt:111)");
            }
            // The cast throws ClassCastException when state is not PassResult.Complete.
            this.screen.OpenCardWebView(((PassResult.Complete) state).getToken(), this.number, theme, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
