/*
 * Content block that shows either a shimmer placeholder or the tariff block. TariffShimmer is
 * drawn when the model passed to invoke is null or the block is expanded. Otherwise, if the
 * captured $state is non-null, TariffBlock is drawn with a remembered ActionLambda, built from the
 * callbacks and state holder, as its click handler. Replace groups with distinct keys keep the
 * slot data of the two branches apart.
 */
package ui.dashboard.components;

import app.actions.ActionLambda;
import app.dashboard.WeldeTecTariffModel;
import app.di5.DashboardView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class DashboardWeldeTecTariffLambda implements Function3 {
    public final DashboardView $callbacks;
    public final boolean $isExpanded;
    public final Modifier $modifier;
    public final MutableState $stateHolder;
    public final WeldeTecTariffModel $state;

    public DashboardWeldeTecTariffLambda(boolean isExpanded, Modifier modifier, WeldeTecTariffModel weldeTecTariffModel, DashboardView dashboardView, MutableState stateHolder) {
        this.$isExpanded = isExpanded;
        this.$modifier = modifier;
        this.$state = weldeTecTariffModel;
        this.$callbacks = dashboardView;
        this.$stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeldeTecTariffModel weldeTecTariffModel = (WeldeTecTariffModel) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1902057234, intValue, -1, "my.beeline.hub.ui.dashboard.components.DashboardWeldeTecTariffBlock.<anonymous> (DashboardNewTariffBlock.kt:44)");
        }
        final Modifier modifier = this.$modifier;
        // The null check is on the argument passed to invoke, but TariffBlock draws the captured
        // $state, so both must be non-null for the tariff block to appear.
        if (weldeTecTariffModel == null || this.$isExpanded) {
            // The shimmer and content branches use distinct keys, so a remembered value from one
            // branch is never read by the other.
            composer.startReplaceGroup(683566670);
            DashboardNewTariffBlockKt.TariffShimmer(modifier, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(683676162);
            // With a null $state this branch opens and closes its group but draws nothing.
            if (this.$state != null) {
                composer.startReplaceGroup(-1633490746);
                // Both comparisons always run, because the non-short-circuit | lets each one
                // record its slot on every pass and keeps the slot order fixed.
                boolean callbacksChanged = composer.changed(this.$callbacks);
                MutableState stateHolder = this.$stateHolder;
                boolean changed = composer.changedInstance(stateHolder) | callbacksChanged;
                Object remembered = composer.rememberedValue();
                // Creates the click action once and reuses it until its inputs change
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // ActionLambda captures the callbacks and the state holder, so it must be
                    // rebuilt whenever either one changes.
                    remembered = new ActionLambda(this.$callbacks, 4, stateHolder);
                    composer.updateRememberedValue(remembered);
                }
                final Function0 function0 = (Function0) remembered;
                // The remember group closes before TariffBlock runs, so the cached action keeps
                // the same slot position on every pass.
                composer.endReplaceGroup();
                final WeldeTecTariffModel weldeTecTariffModel2 = this.$state;
                DashboardNewTariffBlockKt.TariffBlock(function0, weldeTecTariffModel2, modifier, composer, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
