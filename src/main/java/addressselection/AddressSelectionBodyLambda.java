package addressselection;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h0_2;
import scaffold.ScaffoldKt;
import app.popup.ModalSheetState;

/**
 * Root of the address selection screen: a scaffold with top bar, bottom button and main content
 * all sharing one state holder.
 */
public final class AddressSelectionBodyLambda implements uf.p_2 {
    public final h0_2 state;
    public final AddressSelectionController controller;
    public final Tg.y_2 scope;
    public final ModalSheetState sheetState;

    public AddressSelectionBodyLambda(h0_2 state, AddressSelectionController controller, Tg.y_2 scope, ModalSheetState sheetState) {
        this.state = state;
        this.controller = controller;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous> (AddressSelectionContent.kt:65)", 1538407604, intValue, -1);
            }
            h0_2 state = this.state;
            Tg.y_2 scope = this.scope;
            L0.b_2 topBar = L0.e_2.c(-1224866673, composer, new AddressSelectionTopBar(state, this.controller));
            L0.b_2 composableLambda = L0.e_2.c(-779329362, composer, new AddressStreetSearchField(state, this.controller));
            L0.b_2 composableLambda2 = L0.e_2.c(-245012771, composer, new AddressSelectionContentLambda(state, this.controller, scope, this.sheetState));
            // The mask 3456 and default bits 1011 depend on which scaffold slots are passed; keep
            // them in step with the arguments.
            ScaffoldKt.Scaffold(null, null, topBar, composableLambda, null, null, 0, 0L, 0L, composableLambda2, composer, 3456, 1011);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            obj3 = gf.A_2.a;
        } else {
            composer.F();
            obj3 = gf.A_2.a;
        }
        return obj3;
    }
}
