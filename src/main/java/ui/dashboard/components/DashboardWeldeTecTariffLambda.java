package ui.dashboard.components;

import app.actions.ActionLambda;
import app.dashboard.WeldeTecTariffModel;
import app.di5.DashboardView;
import app.di.function.Function0;
import app.di.function.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.Modifier;

import app.lang.Unit;

public final class DashboardWeldeTecTariffLambda implements Function3 {
    public final DashboardView $callbacks;
    public final boolean $isExpanded;
    public final Modifier $modifier;
    public final h0_2 $stateHolder;
    public final WeldeTecTariffModel $state;

    /**
     * Content for the fixed-internet tariff block; it is called with the current model, a composer
     * and change flags.
     */
    public DashboardWeldeTecTariffLambda(boolean isExpanded, Modifier modifier, WeldeTecTariffModel weldeTecTariffModel, DashboardView dashboardView, h0_2 stateHolder) {
        this.$isExpanded = isExpanded;
        this.$modifier = modifier;
        this.$state = weldeTecTariffModel;
        this.$callbacks = dashboardView;
        this.$stateHolder = stateHolder;
    }

    @Override // app.di.function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeldeTecTariffModel weldeTecTariffModel = (WeldeTecTariffModel) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.ui.dashboard.components.DashboardWeldeTecTariffBlock.<anonymous> (DashboardNewTariffBlock.kt:44)", 1902057234, intValue, -1);
        }
        final Modifier modifier = this.$modifier;
        // Shows a shimmer while the model is null or expanded; the real block is drawn only when
        // the model is present and not expanded.
        if (weldeTecTariffModel == null || this.$isExpanded) {
            composer.N(683566670);
            DashboardNewTariffBlockKt.TariffShimmer(modifier, composer, 0);
            composer.H();
        } else {
            composer.N(683676162);
            // The group opened before this check is still closed below even when $state is null,
            // leaving an empty group.
            if (this.$state != null) {
                composer.N(-1633490746);
                boolean callbacksChanged = composer.A(this.$callbacks);
                h0_2 stateHolder = this.$stateHolder;
                // Uses | rather than || so both inputs are always recorded with the composer.
                boolean changed = composer.M(stateHolder) | callbacksChanged;
                Object remembered = composer.y();
                // Creates the click action once and reuses it until its inputs change
                if (changed || remembered == Composer.Companion.a) {
                    remembered = new ActionLambda(this.$callbacks, 4, stateHolder);
                    composer.r(remembered);
                }
                final Function0 function0 = (Function0) remembered;
                composer.H();
                final WeldeTecTariffModel weldeTecTariffModel2 = this.$state;
                DashboardNewTariffBlockKt.TariffBlock(function0, weldeTecTariffModel2, modifier, composer, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.H();
        }
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        return Unit.INSTANCE;
    }
}
