package my.beeline.hub.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import app.dashboard4.DashboardScreenKt;

import app.di5.DashboardView;

import app.di.function.Function1;
import app.di.function.Function2;

import kotlin.Unit;

import reflection.ActionRef;

/**
 * Root composable body of the dashboard: starts the one-time effects, renders header effects, then
 * the screen.
 */
public final class DashboardContent implements Function2 {
    public final DashboardFragment $fragment;

    public DashboardContent(DashboardFragment dashboardFragment) {
        this.$fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skip recomposition when the inputs are unchanged
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(69070562, i, -1, "my.beeline.hub.ui.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous> (DashboardFragment.kt:73)");
            }
            Unit unit = Unit.INSTANCE;
            DashboardFragment dashboardFragment = this.$fragment;
            // Each effect and callback is remembered and rebuilt only when the fragment or screen
            // component changes identity.
            composer.startReplaceGroup(5004770);
            boolean A5 = composer.changed(dashboardFragment);
            Object y10 = composer.rememberedValue();
            if (A5 || y10 == Composer.Companion.getEmpty()) {
                y10 = new HitterReferralResultEffect(this.$fragment, null);
                composer.updateRememberedValue(y10);
            }
            composer.endReplaceGroup();
            // Keyed on Unit, so the effect is launched once while this composition stays alive.
            EffectsKt.LaunchedEffect(unit, (Function2) y10, composer, 6);
            this.$fragment.renderHeaderEffects(composer, 0);
            DashboardFragment dashboardFragment2 = this.$fragment;
            composer.startReplaceGroup(5004770);
            boolean A10 = composer.changed(dashboardFragment2);
            Object y11 = composer.rememberedValue();
            if (A10 || y11 == Composer.Companion.getEmpty()) {
                y11 = new FragmentResultListenerEffect(this.$fragment, null);
                composer.updateRememberedValue(y11);
            }
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, (Function2) y11, composer, 6);
            DashboardView screenComponent = this.$fragment.getScreenComponent();
            DashboardView screenComponent2 = this.$fragment.getScreenComponent();
            composer.startReplaceGroup(5004770);
            boolean A11 = composer.changed(screenComponent2);
            Object y12 = composer.rememberedValue();
            if (A11 || y12 == Composer.Companion.getEmpty()) {
                // The remembered forwarder routes dashboard events to the screen component's
                // onActionEvent.
                y12 = new EventForwarder(1, screenComponent2, DashboardView.class, "onActionEvent", "onActionEvent(Lmy/beeline/hub/ui/dashboard/domain/DashboardEvent;)V", 0);
                composer.updateRememberedValue(y12);
            }
            ActionRef actionRef = (ActionRef) y12;
            composer.endReplaceGroup();
            // The same screen component is both rendered and the target of forwarded events.
            DashboardScreenKt.DashboardScreen(screenComponent, (Function1) actionRef, null, this.$fragment.eventChannel, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return unit;
            }
            return unit;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
