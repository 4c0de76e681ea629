/*
 * Coroutine body that clears focus once a modal sheet is hidden. create builds a fresh copy bound
 * to a new continuation with the same two states, invoke runs that copy, and invokeSuspend checks
 * the sheet's current value once.
 */
package obbefen.ui;

import app.popup.ModalSheetState;
import app.popup.ModalSheetValue;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import focus.FocusStateHolder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "my.beeline.hub.feature.elmetix.ui.ObbeFenContentKt$ObbeFenContent$1$1", f = "ObbeFenContent.kt", l = {}, m = "invokeSuspend")
public final class HideSheetEffect extends SuspendLambda implements Function2 {
    public final ModalSheetState filterState;
    public final FocusStateHolder sheetState;

    public HideSheetEffect(ModalSheetState modalSheetState, FocusStateHolder focusStateHolder, Continuation<? super HideSheetEffect> continuation) {
        // The 2 passed to SuspendLambda is its arity and matches the two arguments of invoke.
        super(2, continuation);
        this.filterState = modalSheetState;
        this.sheetState = focusStateHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new HideSheetEffect(this.filterState, this.sheetState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((HideSheetEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Only Hidden clears focus; any other sheet value leaves focus as it is, and the body
        // returns Unit without ever suspending.
        if (this.filterState.getCurrentValue() == ModalSheetValue.Hidden) {
            this.sheetState.setFocused(false);
        }
        return Unit.INSTANCE;
    }
}
