package my.beeline.hub.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import app.dashboard4.DashboardScreenKt;

import app.di5.DashboardView;

import app.di.function.Function1;
import app.di.function.Function2;

import ktcore.Unit;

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
        if ((i & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous> (DashboardFragment.kt:73)", 69070562, i, -1);
            }
            Unit unit = Unit.INSTANCE;
            DashboardFragment dashboardFragment = this.$fragment;
            // Each effect and callback is remembered and rebuilt only when the fragment or screen
            // component changes identity.
            composer.N(5004770);
            boolean A5 = composer.A(dashboardFragment);
            Object y10 = composer.y();
            if (A5 || y10 == Composer.Companion.a) {
                y10 = new HitterReferralResultEffect(this.$fragment, null);
                composer.r(y10);
            }
            composer.H();
            // Keyed on Unit, so the effect is launched once while this composition stays alive.
            EffectsKt.f(unit, (Function2) y10, composer, 6);
            this.$fragment.renderHeaderEffects(composer, 0);
            DashboardFragment dashboardFragment2 = this.$fragment;
            composer.N(5004770);
            boolean A10 = composer.A(dashboardFragment2);
            Object y11 = composer.y();
            if (A10 || y11 == Composer.Companion.a) {
                y11 = new FragmentResultListenerEffect(this.$fragment, null);
                composer.r(y11);
            }
            composer.H();
            EffectsKt.f(unit, (Function2) y11, composer, 6);
            DashboardView screenComponent = this.$fragment.getScreenComponent();
            DashboardView screenComponent2 = this.$fragment.getScreenComponent();
            composer.N(5004770);
            boolean A11 = composer.A(screenComponent2);
            Object y12 = composer.y();
            if (A11 || y12 == Composer.Companion.a) {
                // The remembered forwarder routes dashboard events to the screen component's
                // onActionEvent.
                y12 = new EventForwarder(1, screenComponent2, DashboardView.class, "onActionEvent", "onActionEvent(Lmy/beeline/hub/ui/dashboard/domain/DashboardEvent;)V", 0);
                composer.r(y12);
            }
            ActionRef actionRef = (ActionRef) y12;
            composer.H();
            // The same screen component is both rendered and the target of forwarded events.
            DashboardScreenKt.DashboardScreen(screenComponent, (Function1) actionRef, null, this.$fragment.eventChannel, null, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
                return unit;
            }
            return unit;
        } else {
            composer.F();
            return Unit.INSTANCE;
        }
    }
}
