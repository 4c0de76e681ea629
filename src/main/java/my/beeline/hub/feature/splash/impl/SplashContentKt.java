package my.beeline.hub.feature.splash.impl;

import Ag.z_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

import messenger.root.SwitchingComposableLambda;
import app.animation.D_2;
import app.animation.e_2;
import app.animation.x_2;

public final class SplashContentKt {
    /**
     * Restartable splash composable with the same layout as the root content: child stack, fill
     * size and paired animators.
     */
    public static final void SplashContent(DefaultSplashComponent defaultSplashComponent, Modifier modifier, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(666373460);
        if ((changed & 6) == 0) {
            // Stable-instance arguments (bit 8) are compared by identity, others by equals; 4
            // means changed and 2 unchanged.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(defaultSplashComponent) : composerImpl.changedInstance(defaultSplashComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier's own change check runs only if the caller left its two bits at zero.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("my.beeline.hub.feature.splash.impl.SplashContent (SplashContent.kt:17)", 666373460, dirty, -1);
            }
            ChildStack childStack = (ChildStack) z_2.l(defaultSplashComponent.childStack, composerImpl, 0).getValue();
            Modifier fillModifier = SizeKt.d(modifier, 1.0f);
            e_2 firstAnimator = Ac.b_2.r();
            e_2 secondAnimator = Ac.c_2.u();
            // 3072 marks the content lambda as static and the trailing 0 says no defaults are
            // used.
            o6.b_2.a(childStack, fillModifier, x_2.a(new D_2(firstAnimator, secondAnimator)), SplashContentSingletons.splashContentComposable, composerImpl, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays the call with the caller's changed bits so the next
            // recomposition checks again.
            scope.d = new SwitchingComposableLambda(defaultSplashComponent, changed, modifier, 4);
        }
    }
}
