/*
 * Launches a sheet effect coroutine in a captured scope each time it is called. Kind 0 launches
 * the expand effect, and any other kind launches the state effect. Both effects are built on the
 * same ModalSheetState.
 */
package obtetec.screens;

import app.popup.ModalSheetState;
import sheets.SheetStateEffect;

public final class LaunchActionCallback implements kotlin.jvm.functions.Function0 {
    // selects which sheet effect is launched in the scope
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalSheetState viewModel;

    public LaunchActionCallback(kotlinx.coroutines.CoroutineScope coroutineScope, ModalSheetState modalSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.viewModel = modalSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetExpandEffect sheetExpandEffect = new SheetExpandEffect(this.viewModel, null);
                // EmptyCoroutineContext adds nothing, so the coroutine uses the scope's own
                // context. CoroutineStart.DEFAULT schedules it immediately.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetExpandEffect);
                return kotlin.Unit.INSTANCE;
            default:
                SheetStateEffect sheetStateEffect = new SheetStateEffect(this.viewModel, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetStateEffect);
                return kotlin.Unit.INSTANCE;
        }
    }
}
