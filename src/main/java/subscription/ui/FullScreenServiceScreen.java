package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.designsystem.progressindicator.LoadingOverlayKt;
import kotlin.Unit;
import scaffold.ScaffoldKt;
import subscription.screen.SubscriptionComponent;

public final class FullScreenServiceScreen {
    /**
     * Shows a service screen for a SubscriptionComponent. The component's states are collected
     * into a Compose state, and that one state object is handed to the scaffold's two slot
     * lambdas, to its padded content slot and to the loading check. A LoadingOverlay is composed
     * after the scaffold, but only while the state reports loading. The function runs as a restart
     * group, so Compose can re-run it alone with the same component, modifier and change flags.
     */
    public static final void FullScreenServiceContent(SubscriptionComponent subscriptionComponent, Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1542615117);
        int dirty;
        // Bits 1–3 of changed describe subscriptionComponent. When they are 0 (unknown), the
        // composer is asked, and 4 (changed) or 2 (same) is recorded. Bit 8 switches the
        // comparison from equality to instance identity.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.changed(subscriptionComponent) : restartComposer.changedInstance(subscriptionComponent)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4–6 describe modifier: 32 means it changed and 16 means it is the same.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // The mask 0x13 keeps the force bit and the two "same" bits. A result of 18 (2|16) means
        // both inputs are unchanged with no force, for example dirty 0x12 with a skipping
        // composer. A dirty value of 0x14 (component changed) gives 0x10 and recomposes.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1542615117, dirty, -1, "my.beeline.hub.feature.subscription.ui.FullScreenServiceContent (FullScreenServiceContent.kt:30)");
            }
            // Every slot below and the isLoading check read this one state, so a new emission from
            // the component recomposes each of them.
            MutableState state = (MutableState) SnapshotStateKt.collectAsState(subscriptionComponent.getStates(), null, restartComposer, 0, 1);
            // The expression dirty >> 3 & 0xe moves modifier's bits 4–6 down into bits 1–3, where
            // Scaffold expects the change bits of its first parameter.
            ScaffoldKt.Scaffold(modifier, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-991260632, true, new FullScreenServiceLambda(state, subscriptionComponent), restartComposer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-706124729, true, new FullScreenServiceSlot(state, subscriptionComponent), restartComposer, 54),
                    null, null, 0, 0L, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1049322102, true,
                    // The content slot draws ServiceContentSlot with the scaffold's padding (its
                    // $changed bits passed on) and the shared state.
                    (Function3<PaddingValues, Composer, Integer, Unit>) (padding, slotComposer, slotChanged) -> {
                        ServiceContentSlotKt.ServiceContentSlot(padding, state, slotComposer, slotChanged & 14);
                        return Unit.INSTANCE;
                    }, restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0xd80, 1010);
            // The overlay is composed only while isLoading is true; otherwise the scaffold alone
            // is emitted.
            if (((SubscriptionComponent.State) state.getValue()).isLoading()) {
                LoadingOverlayKt.LoadingOverlay(null, restartComposer, 0, 1);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing in the group needs a restart, so no re-run lambda is
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Composer c, Integer i) -> {
                // Setting bit 1 forces the restarted call to recompose instead of skipping on its
                // unchanged flags.
                FullScreenServiceContent(subscriptionComponent, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
