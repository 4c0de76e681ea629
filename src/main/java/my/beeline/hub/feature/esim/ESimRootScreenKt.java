/*
 * Draws the eSim root by subscribing to the component's child stack as Compose state and rendering
 * the active child through Children with a shared child lambda. Restart-group bookkeeping lets
 * Compose skip the call when the component is unchanged and rerun it alone on recomposition.
 */
package my.beeline.hub.feature.esim;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.extensions.compose.SubscribeAsStateKt;
import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt;
import com.arkivanov.decompose.router.stack.ChildStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: ESimRootScreen.kt */
public final class ESimRootScreenKt {
    public static final void ESimRootScreen(ESimComponentImpl component, Modifier modifier, Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(-1331925715);
        // If the caller left the component's state bits unknown, the component is compared: 4
        // means changed and 2 means unchanged. The added 48 marks the modifier as static.
        int i2 = ((i & 6) == 0 ? (composer2.changed(component) ? 4 : 2) | i : i) | 48;
        // Mask 19 keeps the force bit, the component's same bit and the modifier bit. Unchanged
        // gives 50 & 19 = 18, which may skip; changed gives 52 & 19 = 16, which draws.
        if ((i2 & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1331925715, i2, -1, "my.beeline.hub.feature.esim.ESimRootScreen (ESimRootScreen.kt:13)");
            }
            ChildrenKt.Children((ChildStack) SubscribeAsStateKt.subscribeAsState(component.getChildStack(), null, composer2, 0, 1).getValue(), SizeKt.fillMaxSize(modifier, 1.0f), null, (Function3) ESimRootScreenLambdas.INSTANCE.getChildLambda(), composer2, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        // The lambda reruns this function with the same arguments. i | 1 sets the force bit so
        // that the rerun is not skipped.
        if (scopeUpdateScope != null) {
            final Modifier restartModifier = modifier;
            scopeUpdateScope.updateScope((restartComposer, restartChanged) -> {
                ESimRootScreen(component, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
