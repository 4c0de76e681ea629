/*
 * Composable body for the payments quick actions panel. It reads the current
 * PaymentsQuickActionsComponent.State from the holder that DorteDorCategoriesScreen passes in,
 * builds or reuses two callbacks, and renders PaymentsQuickActions with them. The onAction
 * callback calls handleAction on the fragment's polling controller, and the onEvent callback is a
 * UiResultCallback of kind 2 bound to the fragment. Each callback is kept in the composer's slots
 * and is rebuilt only when the object it is keyed on changes.
 */
package app.ui.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import app.callbacks2.UiResultCallback;
import kotlin.Unit;
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsComponent;
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsKt;

public final class DorteDorCategoriesContent implements uf.p_2 {
    public final FavoritesFragment component;
    public final h0_2 state;

    public DorteDorCategoriesContent(FavoritesFragment fragment, h0_2 state) {
        this.component = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.velviViaServices.categories.DorteDorServiceCategoriesFragment.initOneClickActions.<anonymous>.<anonymous> (DorteDorServiceCategoriesFragment.kt:178)", 105561038, changed, -1);
            }
            final PaymentsQuickActionsComponent.State value = (PaymentsQuickActionsComponent.State) state.getValue();
            final FavoritesFragment fragment = component;
            final PaymentsQuickActionsComponent actionsContract = fragment.getPollingController();
            composer.N(5004770);
            boolean contractChanged = composer.A(actionsContract);
            Object rememberedAction = composer.y();
            Object empty = Composer.Companion.a;
            // A new handleAction reference is built only when composer.A reports a different
            // controller or when the slot read by y() still holds the Composer.Companion.a marker.
            // Otherwise the stored reference is reused and stays the same object.
            if (contractChanged || rememberedAction == empty) {
                // Wraps PaymentsQuickActionsComponent.handleAction, bound to actionsContract, as a
                // one-argument function for onAction.
                DorleRenStore dorleRenStore = new DorleRenStore(1, actionsContract,
                        PaymentsQuickActionsComponent.class,
                        "handleAction",
                        "handleAction(Lmy/beeline/hub/ui/velviViaServices/categories/quickactions/PaymentsQuickActionsComponent$PaymentsQuickActionType;)V",
                        0);
                composer.r(dorleRenStore);
                rememberedAction = dorleRenStore;
            }
            composer.H();
            final uf.l_2 onAction = (uf.l_2) rememberedAction;
            composer.N(5004770);
            boolean fragmentChanged = composer.A(fragment);
            Object rememberedEvent = composer.y();
            // Same pattern keyed on the fragment: a fresh UiResultCallback is stored only when the
            // fragment differs or the slot still holds the marker.
            if (fragmentChanged || rememberedEvent == empty) {
                rememberedEvent = new UiResultCallback(2, fragment);
                composer.r(rememberedEvent);
            }
            final uf.l_2 onEvent = (uf.l_2) rememberedEvent;
            composer.H();
            PaymentsQuickActionsKt.PaymentsQuickActions(value, onAction, onEvent, composer, 0, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
