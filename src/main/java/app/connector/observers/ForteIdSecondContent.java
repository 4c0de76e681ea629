/*
 * Compose content lambda that matches ForteIdFirstContent except for its trace key and label.
 * invoke takes the Composer and changed flags, skips the group when allowed, and otherwise passes
 * the token from state, the number and the WebViewNavigationHandler to screen.OpenCardWebView.
 * state must be a PassResult.Complete for the cast before getToken to succeed.
 */
package app.connector.observers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.auth.viewmodel.PassResult;
import webview2.WebViewNavigationHandler;

public final class ForteIdSecondContent implements Function2 {
    public final ForteId screen;
    public final PassResult state;
    public final String number;
    public final WebViewNavigationHandler theme;

    public ForteIdSecondContent(ForteId forteId, PassResult passResult, String number, WebViewNavigationHandler webViewNavigationHandler) {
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
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1993886771, changed, -1, "com.calsavo.forteid.ForteId.open.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForteId.kt:162)");
            }
            // Rendering happens only on this branch, and both branches return Unit.
            this.screen.OpenCardWebView(((PassResult.Complete) state).getToken(), this.number, theme, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
