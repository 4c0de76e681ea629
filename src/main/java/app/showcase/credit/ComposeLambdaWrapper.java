/*
 * Dispatches a restart of either the credit screen or the DefaultDevPanelComponent content,
 * passing the stored receiver and modifier along with the Composer that Compose supplies as the
 * first argument; the second argument is never read.
 */
package app.showcase.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.credit.CreditComponent;
import kotlin.jvm.functions.Function2;

import devpanel.DefaultDevPanelComponent;

import kotlin.Unit;

/**
 * Restartable composable lambda; {@code kind} selects the composable it calls again.
 */
public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Modifier modifier;

    public ComposeLambdaWrapper(Object receiver, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Kind 0 requires receiver to be a CreditComponent and modifier to be
            // Modifier.Companion; anything else fails its cast with ClassCastException.
            case 0: {
                Composer p12 = (Composer) p1;
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                CreditScreenKt.CreditScreen((CreditComponent) receiver, (Modifier.Companion) modifier, p12, i);
                return Unit.INSTANCE;
            }
            // Every other kind treats receiver as a DefaultDevPanelComponent and accepts any
            // modifier.
            default: {
                Composer p12 = (Composer) p1;
                int i = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultDevPanelComponent) receiver).Content(modifier, p12, i);
                return Unit.INSTANCE;
            }
        }
    }
}
