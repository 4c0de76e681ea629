/*
 * A click handler that launches a coroutine on the given scope to act on a modal sheet state, and
 * returns without waiting for it.
 */
package app.dashboard.weldetec;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import screens.SheetEffects;

import app.popup.ModalSheetState;

public final class AsyncAction implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final CoroutineScope scope;
    public final ModalSheetState state;

    public AsyncAction(CoroutineScope scope, ModalSheetState modalSheetState, int index) {
        this.index = index;
        this.scope = scope;
        this.state = modalSheetState;

    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Index 0 launches the add-account coroutine; every other index, negative ones
            // included, launches the sheet open effect.
            case 0:
                // Each invoke starts a new coroutine, so repeated clicks can run several at once.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddAccountClickListener(this.state, null));
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetEffects.SheetOpenEffect(state, null));
                return Unit.INSTANCE;
        }
    }
}
