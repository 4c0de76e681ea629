/*
 * Composable callback that draws an icon button wired to a captured click callback, with kind
 * choosing the icon content. Kind 0 uses the shared back-arrow lambda from LambdaSingletons; any
 * other kind uses PartnersPaymentWebViewComposables.backIcon. Both branches apply the same skip
 * test on the changed mask and emit trace events only while tracing is on.
 */
package syritro.orders.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewComposables;

public final class SwitchableContentLambda implements Function2 {
    /**
     * 0 selects the order-details back icon and every other value selects the web-view back icon.
     */
    public final int kind;
    public final Function0 onClick;

    public SwitchableContentLambda(int i, Function0 function0) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Skips only when changed & 3 is 2 and the composer can skip: changed = 2 skips,
                // while changed = 3 gives 3 and draws.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and end sit behind the same isTraceInProgress check, so a trace event
                    // is opened only when the matching end call will also run.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1119181587, changed, -1, "my.example.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreen.<anonymous>.<anonymous> (SyriTroOrderDetailsScreen.kt:64)");
                    }
                    // Passes the shared singleton rather than a new lambda, so every button of
                    // this kind reuses one content instance.
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = LambdaSingletons.backButtonLambda;
                    InitiumIconButtonKt.InitiumIconButton(this.onClick, null, false, null, (Function2) content, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(35381130, changed, -1, "my.example.hub.feature.partners.impl.webview.PartnersPaymentWebViewContent.<anonymous>.<anonymous> (PartnersPaymentWebViewContent.kt:35)");
                    }
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = PartnersPaymentWebViewComposables.backIcon;
                    InitiumIconButtonKt.InitiumIconButton(this.onClick, null, false, null, (Function2) content, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
