/*
 * Renders the splash component's navigation stack the same way the root screen does. The
 * ChildStack is read through subscribeAsState, so a stack change recomposes, and Children shows
 * the active child with the composable held in SplashContentSingletons under the combined stack
 * animators. Parameter change flags decide whether the body can be skipped, and a restart block
 * registered at the end lets Compose rerun just this function.
 */
package my.beeline.hub.feature.splash.impl;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.extensions.compose.SubscribeAsStateKt;
import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt;
import com.arkivanov.decompose.extensions.compose.stack.animation.FadeKt;
import com.arkivanov.decompose.extensions.compose.stack.animation.SlideKt;
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimationKt;
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator;
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimatorKt;
import com.arkivanov.decompose.router.stack.ChildStack;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SplashContentKt {
    public static final void SplashContent(DefaultSplashComponent defaultSplashComponent, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(666373460);
        if ((changed & 6) == 0) {
            // When bits 1-2 are zero, the caller left the component's state open, so it is
            // compared here. The comparison is by instance if bit 3 is set and by equality
            // otherwise, giving 4 for changed or 2 for same.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(defaultSplashComponent) : composerImpl.changedInstance(defaultSplashComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Example: an unchanged component (2) with a changed modifier (32) gives 2 under mask 19,
        // not 18, so the body runs.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666373460, dirty, -1, "my.beeline.hub.feature.splash.impl.SplashContent (SplashContent.kt:17)");
            }
            ChildStack childStack = (ChildStack) SubscribeAsStateKt.subscribeAsState(defaultSplashComponent.getChildStack(), null, composerImpl, 0, 1).getValue();
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0f);
            // As in RootContent: Decompose's fade() and slide() with their default arguments.
            StackAnimator firstAnimator = FadeKt.fade(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
            StackAnimator secondAnimator = SlideKt.slide(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), Orientation.Horizontal);
            // The 3072 flag tells Children that its content argument is static.
            ChildrenKt.Children(childStack, fillModifier, StackAnimationKt.stackAnimation(StackAnimatorKt.plus(firstAnimator, secondAnimator), true), (Function3) SplashContentSingletons.splashContentComposable, composerImpl, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                // Reruns with the original flags plus bit 0. That bit makes dirty & 19 differ from
                // 18, so the body runs instead of skipping.
                SplashContent(defaultSplashComponent, modifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
