package app.dashboard.weldetec;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import screens.SheetEffects;

import app.popup.ModalSheetState;

public final class AsyncAction implements uf.a_2 {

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
        // Index 0 launches the add-account listener; every other index opens the sheet. Both are
        // started on scope with default arguments, selected by the mask value 3.
        switch (this.index) {
            case 0:
                Tg.e_2.c(this.scope, null, null, new AddAccountClickListener(this.state, null), 3);
                return Unit.INSTANCE;
            default:
                Tg.e_2.c(scope, null, null, new SheetEffects.SheetOpenEffect(state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
