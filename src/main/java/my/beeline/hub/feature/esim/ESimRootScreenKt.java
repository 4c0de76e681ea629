package my.beeline.hub.feature.esim;

import Ag.z_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

import mnp.message.ComposableRestartLambda;

/* compiled from: ESimRootScreen.kt */
public final class ESimRootScreenKt {
    /**
     * Renders the child stack; the caller's modifier is always replaced by the default one, filled
     * to full size.
     */
    public static final void ESimRootScreen(ESimComponentImpl component, Modifier.Companion modifier, Composer composer, int i) {
        ComposerImpl composerImpl;
        ComposerImpl composer2 = composer.j(-1331925715);
        // When bit 6 is clear the component is compared: 4 marks it changed, 2 unchanged. 48
        // always marks the modifier static.
        int i2 = ((i & 6) == 0 ? (composer2.A(component) ? 4 : 2) | i : i) | 48;
        // Mask 19 checks the component bits plus the force bit; 18 means all unchanged, so
        // skipping is allowed.
        if ((i2 & 19) == 18 && composer2.k()) {
            composer2.F();
        } else {
            modifier = Modifier.Companion.a;
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.esim.ESimRootScreen (ESimRootScreen.kt:13)", -1331925715, i2, -1);
            }
            // The stack value is collected as state so a change in it recomposes this screen.
            o6.b_2.a((ChildStack) z_2.l(component.childStackValue, composer2, 0).getValue(), SizeKt.d(modifier, 1.0f), null, ESimRootScreenLambdas.childLambda, composer2, 3072, 4);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        composerImpl = composer2;
        RecomposeScopeImpl scopeUpdateScope = composerImpl.Y();
        if (scopeUpdateScope != null) {
            // Registers a restart so the scope can re-run this function with the same inputs after
            // invalidation.
            scopeUpdateScope.d = new ComposableRestartLambda(component, i, modifier, 2);
        }
    }
}
