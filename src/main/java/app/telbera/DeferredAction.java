package app.telbera;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import my.beeline.hub.ui.weldetec.telbera.HideInstructionBottomSheetLambda;
import app.di.function.Function0;
import app.popup.ModalSheetState;

import delivery.DeliveryStayJob;

import obbefen.ui.ObbeFenEffect;

import kotlin.Unit;

/**
 * Starts a coroutine asynchronously using a provided scope and callback lambda.
 */
public final class DeferredAction implements Function0 {

    /**
     * 0, 1 or anything else chooses which coroutine body is launched with the shared argument.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final ModalSheetState argument;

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
                HideInstructionBottomSheetLambda lambda = new HideInstructionBottomSheetLambda(argument, null);
                // Only this case returns the launched job; the others return Unit.
                result = CoroutineBuilders.launch(scope, null, null, lambda, 3);
                break;
            case 1:
                DeliveryStayJob job = new DeliveryStayJob(argument, null);
                CoroutineBuilders.launch(scope, null, null, job, 3);
                result = Unit.INSTANCE;
                break;
            default:
                ObbeFenEffect effect = new ObbeFenEffect(argument, null);
                CoroutineBuilders.launch(scope, null, null, effect, 3);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
