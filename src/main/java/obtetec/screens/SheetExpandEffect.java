package obtetec.screens;

import app.popup.ModalSheetState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine LaunchActionCallback kind 0 starts: it shows the exit-confirmation sheet, as the
 * top-bar back arrow of LsStartScreenKt does with scope.launch { sheetState.show() }.
 */
public final class SheetExpandEffect implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ModalSheetState sheetState;

    public SheetExpandEffect(ModalSheetState sheetState, Continuation<?> continuation) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return sheetState.show(continuation);
    }
}
