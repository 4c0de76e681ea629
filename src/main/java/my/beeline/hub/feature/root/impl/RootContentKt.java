package my.beeline.hub.feature.root.impl;

import Ag.z_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

import feature.seb.nomoney.ScreenLambda;
import app.animation.D_2;
import app.animation.e_2;
import app.animation.x_2;

public final class RootContentKt {
    /**
     * Restartable root composable that shows the component's child stack, filling the size and
     * animating between children.
     */
    public static final void RootContent(DefaultRootComponent defaultRootComponent, Modifier modifier, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(1552176746);
        if ((changed & 6) == 0) {
            // Bit 8 says the argument is known stable-instance, so it is compared by identity;
            // otherwise it uses equals.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(defaultRootComponent) : composerImpl.changedInstance(defaultRootComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((48 & changed) == 0) {
            // 32 marks the modifier as changed and 16 as unchanged; it is checked only when the
            // caller did not give its state.
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Skip only when both parameters are unchanged (dirty & 19 == 18) and the composer allows
        // skipping.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("my.beeline.hub.feature.root.impl.RootContent (RootContent.kt:16)", 1552176746, dirty, -1);
            }
            ChildStack childStack = (ChildStack) z_2.l(defaultRootComponent.childStack, composerImpl, 0).getValue();
            Modifier fillModifier = SizeKt.d(modifier, 1.0f);
            e_2 firstAnimator = Ac.b_2.r();
            e_2 secondAnimator = Ac.c_2.u();
            // 3072 marks the content lambda as static; the trailing 0 means every argument is
            // supplied explicitly.
            o6.b_2.a(childStack, fillModifier, x_2.a(new D_2(firstAnimator, secondAnimator)), RootComposables.ROOT_CONTENT, composerImpl, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Recomposition calls this again with the original changed bits and modifier.
            scope.d = new ScreenLambda(defaultRootComponent, changed, modifier, 3);
        }
    }
}
