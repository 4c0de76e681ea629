/*
 * Restart lambda holding every argument of one WebViewScreenKt.WebViewScreen call, so that Compose
 * can replay that call when the scope recomposes. invoke takes the Composer from its first
 * argument and uses the Integer second argument only for a null check. It then calls the screen
 * with the stored arguments, the adjusted change flags and the unchanged default flags.
 */
package webview2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link WebViewScreenKt#WebViewScreen} with its captured arguments.
 */
public final class WebViewScreenLambda implements Function2 {
    public final WebViewModel viewModel;
    public final String url;
    public final Function0 onBack;
    public final List items;
    public final Function1 onError;
    public final List navigationHandlers;
    public final String language;
    public final Function1 onNavigate;
    /**
     * The Compose flag words from the original call, kept so the replay can pass them on.
     */
    public final int changed;
    public final int defaultFlags;

    public WebViewScreenLambda(WebViewModel viewModel, String url, Function0 onBack, List items, Function1 onError, List navigationHandlers, String language, Function1 onNavigate, int changed, int defaultFlags) {
        this.viewModel = viewModel;
        this.url = url;
        this.onBack = onBack;
        this.items = items;
        this.onError = onError;
        this.navigationHandlers = navigationHandlers;
        this.language = language;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags and passes them through updateChangedFlags before the
        // replay, as Compose restart lambdas do.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        WebViewScreenKt.WebViewScreen(this.viewModel, this.url, this.onBack, this.items, this.onError, this.navigationHandlers, this.language, this.onNavigate, (Composer) obj, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
