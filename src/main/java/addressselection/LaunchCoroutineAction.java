/*
 * Turns a click into a coroutine on the given scope that changes a modal sheet. Kind 0 hides it,
 * kind 1 shows it, and any other kind runs a HideContactNumberSheetEffect built from the sheet.
 * Each launch uses the scope's own context and default start, so the click returns at once while
 * the suspend call runs later.
 */
package addressselection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dashboard4.HideContactNumberSheetEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.popup.ModalSheetState;

// One class backs several click lambdas; kind selects which coroutine is launched.
public final class LaunchCoroutineAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * The sheet state that each launched coroutine hides or shows.
     */
    public final ModalSheetState callback;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope scope, ModalSheetState callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Hides the sheet (the effect is the suspend call itself).
                Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> effect = (coroutineScope, continuation) -> callback.hide(continuation);
                // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's
                // context; DEFAULT schedules it right away.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
                return Unit.INSTANCE;
            }
            case 1: {
                // Shows the sheet.
                Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> effect = (coroutineScope, continuation) -> callback.show(continuation);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
                return Unit.INSTANCE;
            }
            default: {
                HideContactNumberSheetEffect hideEffect = new HideContactNumberSheetEffect(callback);
                Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> effect = (coroutineScope, continuation) -> hideEffect.invoke(continuation);
                // This branch returns the launched Job rather than Unit, and a caller of invoke
                // receives it as the result.
                return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
            }
        }
    }
}
