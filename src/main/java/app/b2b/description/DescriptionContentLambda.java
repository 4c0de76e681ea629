/*
 * Lays out the whole description screen as a Scaffold that fills the maximum size. It gets its top
 * bar from DescriptionButtonLambda and its body from ServiceDescriptionBody. Both receive the same
 * MutableState and actions component, so the bar and the body read one state and send events to
 * one component. This is the outer layer; DescriptionButtonLambda in turn builds the title from
 * DescriptionTextLambda.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import scaffold.ScaffoldKt;

import valvono.di.DefaultB2BServiceDescriptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DescriptionContentLambda implements Function2 {
    /**
     * Shared screen state handed to both the bar and the body; it is not read here directly.
     */
    public final androidx.compose.runtime.MutableState state;
    public final DefaultB2BServiceDescriptionComponent actions;

    public DescriptionContentLambda(androidx.compose.runtime.MutableState state, DefaultB2BServiceDescriptionComponent actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        // When nothing changed and the composer is skipping, the whole Scaffold is left as it was.
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            androidx.compose.runtime.MutableState state = this.state;
            DefaultB2BServiceDescriptionComponent actions = this.actions;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1592173947, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous> (B2BServiceDescriptionContent.kt:69)");
            }
            // The bar slot is a two-argument block keyed 378906336, the key
            // DescriptionButtonLambda traces with. The body slot is a Function3, so
            // ServiceDescriptionBody receives one more value from the Scaffold than the bar does.
            ScaffoldKt.Scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(378906336, true, new DescriptionButtonLambda(state, actions), (Composer) composer, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2081609262, true, new ServiceDescriptionBody(state, actions), (Composer) composer, 54), (Composer) composer, 390, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
