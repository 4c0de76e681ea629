/*
 * Composable content lambda that draws an InitiumIconButton wired to the stored onClick, with the
 * icon chosen by type. Type 0 uses the arrow icon from ComposableSingletons, and any other type
 * uses SubscriptionScreenSingletons.emptyLambda. onClick is passed straight through without being
 * remembered, so keeping it stable across recompositions is up to whoever builds this lambda.
 */
package permissiondenied;

import designsystem.buttons.InitiumIconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import subscription.ui.SubscriptionScreenSingletons;

public final class PermissionDeniedLambda implements Function2 {
    public final int type;
    public final Function0 onClick;

    /**
     * The int comes first here, unlike ContactNumberLambda, whose constructor takes its int
     * second.
     */
    public PermissionDeniedLambda(int n, Function0 function0) {
        this.type = n;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer = (Composer)object;
        switch (this.type) {
            default: {
                n = ((Number)object2).intValue();
                // When the low two bits of the mask equal 2 and skipping is allowed, the button is
                // not redrawn and its previous output is reused.
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-785522065, n, -1, "my.beeline.hub.feature.subscription.ui.SubscriptionScreenContent.<anonymous>.<anonymous> (SubscriptionScreen.kt:228)");
                    }
                    ComposableLambda icon = SubscriptionScreenSingletons.emptyLambda;
                    // 24576 and 14 are the same fixed masks in both branches; only the icon slot
                    // differs.
                    InitiumIconButtonKt.InitiumIconButton(this.onClick, null, false, null, (Function2) icon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = ((Number)object2).intValue();
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(893882034, n, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedScreen.<anonymous>.<anonymous> (MessengerPermissionDeniedFragment.kt:42)");
            }
            ComposableLambda icon = ComposableSingletons.permissionDeniedLambda;
            InitiumIconButtonKt.InitiumIconButton(this.onClick, null, false, null, (Function2) icon, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
