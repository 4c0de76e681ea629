/*
 * Renders a root screen as a restartable composable. It reads the component's child stack as state
 * and hands it to a stack renderer, together with a combined pair of animators and a shared
 * child-content lambda. The caller's flags and a check on the component form a dirty mask that
 * decides whether this rendering runs. Afterwards a RootScreenRecomposer holding the original
 * arguments is attached to the object that Y() returns, when that object is non-null.
 */
package app.feature.torlanix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

import my.beeline.hub.feature.torlanix.screen.root.component.TorlaNixRootComponent;

import recompose.RootScreenRecomposer;

import stackanimation.CombinedStackAnimator;
import app.animation.StackAnimations;
import app.animation.StackAnimator;

import stackcompose.ChildStackRenderer;

import transitions.PrimaryAnimator;
import transitions.SecondaryAnimator;

import util.StateSubscriptions;

public final class TorlaNixRootScreenKt {
    public static final void TorlaNixRootScreen(TorlaNixRootComponent torlaNixRootComponent, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1536535075);
        // With changed 16, the check adds 2 or 4. If it adds 2, then 2|16 = 18 and 18 & 0x13 = 18,
        // so the first branch runs when composerImpl.k() is true. If it adds 4, then 4|16 = 20 and
        // 20 & 0x13 = 16, so the rendering branch runs.
        int $dirty = (composerImpl.M(torlaNixRootComponent) ? 4 : 2) | changed;
        if (($dirty & 0x13) == 18 && composerImpl.k()) {
            composerImpl.F();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1536535075, $dirty, -1, "my.beeline.hub.feature.torlanix.screen.root.TorlaNixRootScreen (TorlaNixRootScreen.kt:21)");
            }
            ChildStack childStack = (ChildStack) StateSubscriptions.subscribeAsState(torlaNixRootComponent.getChildComponent(), composerImpl, 0).getValue();
            StackAnimator primaryAnimator = PrimaryAnimator.create();
            StackAnimator secondaryAnimator = SecondaryAnimator.create();
            // Both animators are created anew on each pass and combined before StackAnimations
            // wraps them.
            ChildStackRenderer.render(childStack, modifier, StackAnimations.create(new CombinedStackAnimator(primaryAnimator, secondaryAnimator)), ConnectivityComposables.childContent, composerImpl, 3120, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        y0_2 scopeUpdateScope = composerImpl.Y();
        if (scopeUpdateScope != null) {
            // The recomposer receives the caller's changed value, not $dirty.
            scopeUpdateScope.d = new RootScreenRecomposer(torlaNixRootComponent, changed, modifier, 1);
        }
    }
}
