package obtetec.screens;

import app.popup.ModalSheetState;
import sheets.SheetStateEffect;

/**
 * Both kinds start the effect in the same scope; only the effect type differs.
 */
public final class LaunchActionCallback implements uf.a_2 {
    // selects which sheet effect is launched in the scope
    public final int kind;
    public final Tg.y_2 scope;
    public final ModalSheetState viewModel;

    public LaunchActionCallback(Tg.y_2 coroutineScope, ModalSheetState modalSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.viewModel = modalSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetExpandEffect sheetExpandEffect = new SheetExpandEffect(this.viewModel, null);
                // Mask 3 leaves the context and start mode at their defaults.
                Tg.e_2.c(this.scope, null, null, sheetExpandEffect, 3);
                return gf.A_2.a;
            default:
                SheetStateEffect sheetStateEffect = new SheetStateEffect(this.viewModel, null);
                Tg.e_2.c(this.scope, null, null, sheetStateEffect, 3);
                return gf.A_2.a;
        }
    }
}
