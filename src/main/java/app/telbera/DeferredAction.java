package app.telbera;

import kotlinx.coroutines.BuildersKt;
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
                result = BuildersKt.launch$default(scope, null, null, lambda, 3, null);
                break;
            case 1:
                DeliveryStayJob job = new DeliveryStayJob(argument, null);
                BuildersKt.launch$default(scope, null, null, job, 3, null);
                result = Unit.INSTANCE;
                break;
            default:
                ObbeFenEffect effect = new ObbeFenEffect(argument, null);
                BuildersKt.launch$default(scope, null, null, effect, 3, null);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
