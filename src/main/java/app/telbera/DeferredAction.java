/*
 * Implements a Function0 that, when invoked, launches a coroutine in the stored scope. Which body
 * runs depends on kind, and each body is handed the stored ModalSheetState. The launch uses an
 * empty extra context and default start, so the job is scheduled at once and invoke does not wait
 * for it.
 */
package app.telbera;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import my.beeline.hub.ui.weldetec.telbera.HideInstructionBottomSheetLambda;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

import delivery.DeliveryStayJob;

import obbefen.ui.ObbeFenEffectKt;

import kotlin.Unit;

/**
 * Starts a coroutine asynchronously using a provided scope and callback lambda.
 */
public final class DeferredAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    public final ModalSheetState argument;

    /**
     * kind comes last here but selects the body in invoke: 0 and 1 have their own cases, and any
     * other value falls to the default.
     */
    public DeferredAction(CoroutineScope scope, ModalSheetState argument, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                HideInstructionBottomSheetLambda lambda = new HideInstructionBottomSheetLambda(argument);
                // Only this case returns the Job from launch; the other kinds return Unit and drop
                // their job.
                result = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
                break;
            case 1:
                DeliveryStayJob job = new DeliveryStayJob(argument);
                // job.run is called with the coroutine's continuation, so it runs inside the
                // launched coroutine.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> job.run(continuation));
                result = Unit.INSTANCE;
                break;
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> ObbeFenEffectKt.ObbeFenEffect(argument, continuation));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
