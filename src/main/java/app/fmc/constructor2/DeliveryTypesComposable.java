/*
 * Holds the arguments for one of two screens and replays them when the composer invokes the
 * lambda. Mode 0 draws a completed mobile-connection step. Any other mode delegates to the
 * delivery-types screen entry. The three Object fields are reused with different types in each
 * mode.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem;
import my.beeline.selfservice.ui.changesim.authorized.deliverytypes.CSADeliveryTypesViewModel;
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryTypesFragmentKt;
import navigation4.Router;

// Контейнер для двух композаблов.
// В зависимости от 'mode' вызывается MobileConnectionStepDone или deliveryTypesScreenEntry
public final class DeliveryTypesComposable implements kotlin.jvm.functions.Function2 {
    public final int mode; // Режим отображения
    public final Object navController, viewModel, uiState;
    public final int flags;

    /**
     * The arguments are not stored in the order given: the third goes to uiState, the fourth to
     * flags, and the fifth to mode.
     */
    public DeliveryTypesComposable(Object p1, Object p2, Object p5, int p3, int p4) {
        mode = p4;
        flags = p3;
        navController = p1;
        viewModel = p2;
        uiState = p5;
    }

    @Override
    public Object invoke(Object o, Object p) {
        Composer composer = (Composer) o;
        // This local shadows the field of the same name. The field is read below as this.flags,
        // while this value comes from the composer.
        int flags = ((Integer) p).intValue();

        switch (this.mode) {
            // Вариант 0: MobileConnectionStepDone
            case 0: {
                // Sets the lowest bit of the stored mask before converting it. For example, a
                // stored 4 becomes 5.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MobileConnectionItem item = (MobileConnectionItem) this.navController;
                String tag = (String) this.viewModel;
                kotlin.jvm.functions.Function0 onRevoke = (kotlin.jvm.functions.Function0) this.uiState;
                MobileConnectionComponentKt.MobileConnectionStepDone(item, tag, onRevoke, composer, i);
                return kotlin.Unit.INSTANCE;
            }

            // mode != 0: deliveryTypesScreenEntry
            default: {
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) this.navController;
                CSADeliveryTypesViewModel viewModel = (CSADeliveryTypesViewModel) this.viewModel;
                Router router = (Router) this.uiState;
                // Unlike mode 0, this branch returns whatever deliveryTypesScreenEntry returns. It
                // also passes the stored mask unchanged and the composer's integer as a separate
                // argument.
                return NewDeliveryTypesFragmentKt.deliveryTypesScreenEntry(
                    navController,
                    viewModel,
                    router,
                    this.flags,
                    composer,
                    flags
                );
            }
        }
    }
}
