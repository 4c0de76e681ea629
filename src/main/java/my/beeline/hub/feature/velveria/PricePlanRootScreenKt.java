/*
 * Renders the price-plan component's navigation stack. The ChildStack is subscribed as Compose
 * state, and Children shows the active child through the content lambda from
 * PricePlanRootScreenComposablesKt, with no stack animation given. Whether the body is skipped
 * depends only on whether the component instance changed.
 */
package my.beeline.hub.feature.velveria;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.extensions.compose.SubscribeAsStateKt;
import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt;
import com.arkivanov.decompose.router.stack.ChildStack;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PricePlanRootScreenKt {
    public static final void PricePlanRootScreen(VelveRiaComponentImpl velveRiaComponentImpl, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-1602825979);
        if ((changed & 6) == 0) {
            // The component is always compared by instance here, giving 4 for changed or 2 for
            // same.
            dirty = (composerImpl.changedInstance(velveRiaComponentImpl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // the modifier parameter always takes its default value
        dirty |= 0x30;
        // With 0x30 always set, mask 19 keeps 16. An unchanged component (2) gives 18 and may
        // skip, while a changed one (4) gives 16 and recomposes.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1602825979, dirty, -1, "my.beeline.hub.feature.velveria.PricePlanRootScreen (PricePlanRootScreen.kt:13)");
            }
            ChildStack childStack = (ChildStack) SubscribeAsStateKt.subscribeAsState(velveRiaComponentImpl.getChildStack(), null, composerImpl, 0, 1).getValue();
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0f);
            // Default mask 4 sets bit 2, so Children uses its own default for the null animation
            // argument.
            ChildrenKt.Children(childStack, fillModifier, null, (Function3) PricePlanRootScreenComposablesKt.getChildContent(), composerImpl, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartChanged) -> {
                // The restart block also passes Modifier.Companion, and bit 0 in the flags forces
                // the rerun to execute the body.
                PricePlanRootScreen(velveRiaComponentImpl, Modifier.Companion, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
