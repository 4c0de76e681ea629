/*
 * Renders the dashboard for a fragment. On each composition that is not skipped, it starts two
 * one-time effects, composes the header effects and draws DashboardScreen.
 * HitterReferralResultEffect and FragmentResultListenerEffect are cached in the slot table and
 * rebuilt only when the fragment instance changes. Both go to LaunchedEffect keyed on Unit, so
 * they run when this content enters the composition, not on every recomposition. User events from
 * the screen reach the screen component through a remembered callback.
 */
package my.beeline.hub.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import my.beeline.hub.ui.dashboard.di.DashboardComponent;
import my.beeline.hub.ui.dashboard.domain.DashboardEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DashboardContent implements Function2 {
    public final DashboardFragment $fragment;

    public DashboardContent(DashboardFragment dashboardFragment) {
        this.$fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the parent's changed bitmask; only its low two bits decide
        // whether this group may be skipped.
        int i = ((Number) obj2).intValue();
        // Skip recomposition when the inputs are unchanged
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(69070562, i, -1, "my.beeline.hub.ui.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous> (DashboardFragment.kt:73)");
            }
            Unit unit = Unit.INSTANCE;
            DashboardFragment dashboardFragment = this.$fragment;
            // Each startReplaceGroup/endReplaceGroup pair brackets one remembered value, and the
            // three pairs share a key. Their order must stay fixed so each rememberedValue reads
            // the slot written on the previous pass.
            composer.startReplaceGroup(5004770);
            boolean A5 = composer.changed(dashboardFragment);
            Object y10 = composer.rememberedValue();
            if (A5 || y10 == Composer.Companion.getEmpty()) {
                y10 = new HitterReferralResultEffect(this.$fragment, null);
                composer.updateRememberedValue(y10);
            }
            composer.endReplaceGroup();
            // With Unit as the key, a rebuilt y10 does not restart a running effect; only leaving
            // and re-entering the composition does.
            EffectsKt.LaunchedEffect(unit, (Function2) y10, composer, 6);
            this.$fragment.DashboardHeaderEffects(composer, 0);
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
            DashboardComponent screenComponent = this.$fragment.getScreenComponent();
            DashboardComponent screenComponent2 = this.$fragment.getScreenComponent();
            composer.startReplaceGroup(5004770);
            // The forwarding lambda captures screenComponent2 and is recreated only when that
            // component changes, so DashboardScreen gets the same callback instance across
            // recompositions.
            boolean A11 = composer.changed(screenComponent2);
            Object y12 = composer.rememberedValue();
            if (A11 || y12 == Composer.Companion.getEmpty()) {
                y12 = (Function1<DashboardEvent, Unit>) event -> {
                    screenComponent2.onActionEvent(event);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(y12);
            }
            Function1 actionRef = (Function1) y12;
            composer.endReplaceGroup();
            // The same screen component is both rendered and the target of forwarded events.
            // headerAction is the fragment's event channel; the localization manager and header content
            // provider take their defaults (mask 24).
            DashboardScreenKt.DashboardScreen(screenComponent, actionRef, (kotlinx.coroutines.flow.Flow) this.$fragment.eventChannel, null, null, composer, 0, 24);
            // traceEventEnd is issued only while tracing is active, matching the guarded
            // traceEventStart above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return unit;
            }
            return unit;
        } else {
            // Even when skipped, the composer must be moved past this group so the slot table
            // stays aligned for the groups after it.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
