package app.dashboard.weldetec;

import Tg.y_2;

import gf.A_2;

import screens.SheetEffects;

import app.popup.ModalSheetState;

public final class AsyncAction implements uf.a_2 {

    public final int index;
    public final y_2 scope;
    public final ModalSheetState state;

    public AsyncAction(y_2 scope, ModalSheetState modalSheetState, int index) {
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
                return A_2.a;
            default:
                Tg.e_2.c(scope, null, null, new SheetEffects.SheetOpenEffect(state, null), 3);
                return A_2.a;
        }
    }
}
