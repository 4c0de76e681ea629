package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import L0.e_2;

import scaffold.ScaffoldKt;

import valvono.di.DefaultB2BServiceDescriptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DescriptionContentLambda implements Function2 {
    /**
     * Shared state and actions are handed on to both the top bar and the body of the scaffold.
     */
    public final h0_2 state;
    public final DefaultB2BServiceDescriptionComponent actions;

    public DescriptionContentLambda(h0_2 state, DefaultB2BServiceDescriptionComponent actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        if ((intValue & 3) == 2 && composer.k()) composer.F();
        else {
            h0_2 state = this.state;
            DefaultB2BServiceDescriptionComponent actions = this.actions;
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous> (B2BServiceDescriptionContent.kt:69)", -1592173947, intValue, -1);
            }
            // The scaffold fills its parent at fraction 1.0; the top bar and body are remembered
            // lambdas keyed so they stay stable across recompositions.
            ScaffoldKt.scaffold(SizeKt.d(Modifier.Companion.a, 1.0f), null, e_2.c(378906336, (Composer) composer, new DescriptionButtonLambda(state, actions)), null, null, null, 0, 0L, 0L, e_2.c(2081609262, (Composer) composer, new ServiceDescriptionBody(state, actions)), (Composer) composer, 390, 1018);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
