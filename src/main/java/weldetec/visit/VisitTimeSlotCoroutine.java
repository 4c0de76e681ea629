package weldetec.visit;

import app.popup.ModalSheetState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a time-slot click starts: it hides the sheet (as the time-slot click in
 * WeldeTecVisitDateTimeContentKt does with scope.launch { sheetState.hide() }).
 */
public final class VisitTimeSlotCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ModalSheetState sheetState;

    public VisitTimeSlotCoroutine(ModalSheetState sheetState, Continuation<?> continuation) {
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return sheetState.hide(continuation);
    }
}
