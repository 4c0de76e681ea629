package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.navbar.TopAppBarKt;
import common.IndexedComposableLambda;

/**
 * Top bar of the address screen: the title slot plus a second slot built around the controller.
 */
public final class AddressSelectionTopBar implements kotlin.jvm.functions.Function2 {
    public final MutableState state;
    public final AddressSelectionController controller;

    public AddressSelectionTopBar(MutableState state, AddressSelectionController controller) {
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous> (AddressSelectionContent.kt:67)", -1224866673, intValue, -1);
            }
            // Lambda keys must match those used elsewhere for the same slots, since Compose
            // identifies groups by them.
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(1568027308, composer, new AddressSelectionTitleSlot(this.state)), null, L0.e_2.c(-324657302, composer, new IndexedComposableLambda(1, this.controller)), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            obj3 = kotlin.Unit.INSTANCE;
        } else {
            composer.F();
            obj3 = kotlin.Unit.INSTANCE;
        }
        return obj3;
    }
}
