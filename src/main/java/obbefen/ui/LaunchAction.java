/*
 * Click action that launches a coroutine in the captured scope to act on a modal sheet, choosing
 * the coroutine body by actionId.
 */
package obbefen.ui;

import app.dashboard4.HideBottomSheetActionKt;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int actionId;
    public final ModalSheetState filterState;
    public final CoroutineScope scope;

    public LaunchAction(CoroutineScope coroutineScope, ModalSheetState modalSheetState, int actionId) {
        this.actionId = actionId;
        this.scope = coroutineScope;
        this.filterState = modalSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // actionId 0 launches ObbeFenLoadEffect and returns Unit. Any other id, for example 1 or
        // -5, launches HideBottomSheetAction and returns the launched Job.
        switch (this.actionId) {
            case 0:
                ModalSheetState sheetState = this.filterState;
                // Both launches use the empty context and the default start, so the coroutine is
                // scheduled immediately in the scope's own context.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> ObbeFenLoadEffectKt.ObbeFenLoadEffect(sheetState, continuation));
                return Unit.INSTANCE;
            default:
                ModalSheetState hiddenSheet = this.filterState;
                return BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> HideBottomSheetActionKt.HideBottomSheetAction(hiddenSheet, continuation));
        }
    }
}
