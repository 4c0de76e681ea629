/*
 * Implements a Function0 that launches one of two coroutine bodies in the stored scope and returns
 * Unit at once, without waiting. kind selects the body, and each is built around the stored
 * ModalSheetState. The launched job is not kept, so invoke gives the caller no handle to it.
 */
package app.telbera;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

import kotlin.Unit;

import subscription.ui.SubscriptionPollEffect;

/**
 * Launches a coroutine using a stored scope and lambda, returning a unit value immediately.
 */
public final class LaunchAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    public final ModalSheetState argument;

    /**
     * kind 0 selects the SolsaRixContentLambda body; any other value selects
     * SubscriptionPollEffect.
     */
    public LaunchAction(CoroutineScope scope, ModalSheetState argument, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;

        switch (kind) {
            case 0:
                SolsaRixContentLambda lambda = new SolsaRixContentLambda(argument);
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // context. CoroutineStart.DEFAULT schedules it right away.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> lambda.invoke(coroutineScope, continuation));
                result = Unit.INSTANCE;
                break;
            default:
                SubscriptionPollEffect effect = new SubscriptionPollEffect(argument);
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> effect.invoke(continuation));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
