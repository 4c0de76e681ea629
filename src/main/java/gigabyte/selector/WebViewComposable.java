/*
 * Recomposition lambda that re-runs either ReceiverSection (kind 0) or WebViewChatSession (any
 * other kind) with four captured objects, casting them back to the types the chosen composable
 * expects.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.feature.partners.impl.webview.WebViewChatSessionKt;
import my.beeline.hub.feature.partners.impl.webview.WebViewChatState;
import com.google.accompanist.web.WebContent;

import syrilix.SyriLixComponent;

import kotlin.Unit;

public final class WebViewComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * For kind 0 the three Object fields hold a Localization and two Strings; otherwise they hold
     * a WebContent, a WebViewChatState and a Function0.
     */
    public final Object $request;
    public final Object $state;
    public final Object $finishSignal;
    public final Modifier $events;

    /**
     * The $$changed argument is not stored; each branch uses its own fixed flag value instead.
     */
    public WebViewComposable(Object $request2, Object $state2, Object $finishSignal2, Modifier $events2, int $$changed2, int i) {
        this.kind = i;
        this.$request = $request2;
        this.$state = $state2;
        this.$finishSignal = $finishSignal2;
        this.$events = $events2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                ReceiverSectionKt.ReceiverSection((SyriLixComponent.Localization) this.$request, (String) this.$state, (String) this.$finishSignal, this.$events, $composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 finishSignal = (kotlin.jvm.functions.Function0) this.$finishSignal;
                // This branch needs $events to be the Modifier.Companion object itself; any other
                // Modifier makes the cast throw ClassCastException.
                Modifier.Companion events = (Modifier.Companion) this.$events;
                WebViewChatSessionKt.WebViewChatSession((WebContent) this.$request, (WebViewChatState) this.$state, finishSignal, events, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
