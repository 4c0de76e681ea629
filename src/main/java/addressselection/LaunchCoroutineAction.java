package addressselection;

import app.dashboard4.HideContactNumberSheetEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.hub.ui.weldetec.telbera.AddTvContentEffect;
import app.popup.ModalSheetState;

// One class backs several click lambdas; kind selects which coroutine is launched.
public final class LaunchCoroutineAction implements Function0 {
    /**
     * Each kind launches a different effect on the sheet state inside the given scope.
     */
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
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
                HideSheetEffect effect = new HideSheetEffect(callback, null);
                // The 3 marks the context and start arguments as defaulted.
                Tg.e_2.c(scope, null, null, effect, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                AddTvContentEffect effect = new AddTvContentEffect(callback, null);
                Tg.e_2.c(scope, null, null, effect, 3);
                return Unit.INSTANCE;
            }
            default: {
                HideContactNumberSheetEffect effect = new HideContactNumberSheetEffect(callback, null);
                // Unlike the other cases, this one returns the launched job and not Unit.
                return Tg.e_2.c(scope, null, null, effect, 3);
            }
        }
    }
}
