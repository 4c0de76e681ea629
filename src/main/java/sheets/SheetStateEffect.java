package sheets;

import app.popup.ModalSheetState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine LaunchActionCallback's other kinds start: it hides the sheet, as the sheet's cancel
 * click in LsStartScreenKt does with scope.launch { sheetState.hide() }.
 */
public final class SheetStateEffect implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ModalSheetState sheetState;

    public SheetStateEffect(ModalSheetState sheetState, Continuation<?> continuation) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return sheetState.hide(continuation);
    }
}
