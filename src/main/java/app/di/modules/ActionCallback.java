/*
 * Packs five different no-argument actions into one Function0, and the integer type picks which
 * one runs. target and data hold the two captured objects, and how they are cast depends on type.
 * Type 0 scrolls a list up in a coroutine and reports whether it could. Type 1 calls one callback
 * with null and then runs another. Type 2 launches a sheet-opening coroutine, and type 3 forwards
 * a header's action link as click data. Any other type copies a tariff category from observed
 * dashboard state into the view.
 */
package app.di.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.popup.ModalSheetState;
import app.dashboard.TariffCategory;
import app.di5.DashboardView;
import solsarix.details.OnOpenSheetCoroutine;
import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader;
import my.beeline.hub.data.NavigationSource;
import lists.ListScrollController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ActionCallback implements Function0 {

    public final int type;
    public final Object target;
    public final Object data;

    public ActionCallback(
            Object data,
            int type,
            Object target
    ) {
        this.type = type;
        this.data = data;
        this.target = target;
    }

    /**
     * Shortcut for the sheet case: it fixes type at 2 and stores the scope as target and the sheet
     * state as data, which is exactly what case 2 casts them to.
     */
    public ActionCallback(
            CoroutineScope target,
            ModalSheetState data
    ) {
        this.type = 2;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Each case casts target and data to what its constructor call supplied, so a type value
        // that does not match the stored objects fails with ClassCastException here.
        switch (this.type) {
            case 0:
                ListScrollController this_$iv2 = (ListScrollController) this.data;
                boolean canScrollUp = this_$iv2.canScrollUp();
                // The coroutine is launched only when scrolling up is possible, and the Boolean
                // result tells the caller whether the action did anything.
                if (canScrollUp) {
                    BuildersKt.launch$default((CoroutineScope) this.target, null, null, new ScrollUpActionLambda(this_$iv2, null), 3, null);
                    return true;
                }
                return false;
            // Order matters here: data is invoked with null first, and target runs only after it
            // returns.
            case 1:
                ((Function1) this.data).invoke(null);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch$default((CoroutineScope) this.target, null, null, new OnOpenSheetCoroutine((ModalSheetState) this.data, null), 3, null);
                return Unit.INSTANCE;
            case 3:
                Function1 function1 = (Function1) this.data;
                // A null handler makes the click a no-op. Otherwise the header's action link is
                // wrapped with ACTION_BUTTON as the navigation source, and the remaining ClickData
                // arguments are left to their defaults.
                if (function1 != null) {
                    function1.invoke(new ClickData(((LayoutHeader) this.target).getActionLink(), NavigationSource.ACTION_BUTTON, null, null, null, null, null, null, 252, null));
                }
                return Unit.INSTANCE;
            default:
                // Reached for every type above 3: reads the current state through target's
                // getValue and pushes its tariff category into the view held in data.
                TariffCategory tariffCategory = ((DashboardView.DashboardState) ((androidx.compose.runtime.h0_2) this.target).getValue()).type;
                ((DashboardView) this.data).setTariffCategory(tariffCategory);
                return Unit.INSTANCE;
        }
    }
}
