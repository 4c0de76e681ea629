/*
 * Renders the root component's navigation stack. The current ChildStack is subscribed as Compose
 * state, so a stack change triggers recomposition, and Children draws the active child through the
 * content lambda from RootComposables. A restart block is registered at the end, so Compose can
 * rerun this function on its own.
 */
package my.beeline.hub.feature.root.impl;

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

import feature.seb.nomoney.ScreenLambda;
import kotlin.jvm.functions.Function3;

public final class RootContentKt {
    public static final void RootContent(DefaultRootComponent defaultRootComponent, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(1552176746);
        if ((changed & 6) == 0) {
            // Bits 1-2 of changed are zero when the caller did not know whether the component
            // changed. It is then compared, by instance when bit 3 is set and by equality
            // otherwise, and recorded as 4 for changed or 2 for same.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(defaultRootComponent) : composerImpl.changedInstance(defaultRootComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((48 & changed) == 0) {
            // Uses the same scheme for the modifier in bits 4-5: 32 for changed, 16 for same.
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and the two "same" bits, and skipping needs exactly 18.
        // Example: component same (2) and modifier same (16) give 18 and may skip, while a new
        // modifier (32) gives 2 and recomposes.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1552176746, dirty, -1, "my.beeline.hub.feature.root.impl.RootContent (RootContent.kt:16)");
            }
            ChildStack childStack = (ChildStack) SubscribeAsStateKt.subscribeAsState(defaultRootComponent.getChildStack(), null, composerImpl, 0, 1).getValue();
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0f);
            // The two animators are read as Decompose's fade() and slide() with their default
            // arguments (the alias table leaves which is which open), combined with plus.
            StackAnimator firstAnimator = FadeKt.fade(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
            StackAnimator secondAnimator = SlideKt.slide(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), Orientation.Horizontal);
            // The value 3072 puts 3 in bits 10-11, marking the fourth argument, the content
            // lambda, as static.
            ChildrenKt.Children(childStack, fillModifier, StackAnimationKt.stackAnimation(StackAnimatorKt.plus(firstAnimator, secondAnimator), true), (Function3) RootComposables.INSTANCE.getROOT_CONTENT(), composerImpl, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(defaultRootComponent, changed, modifier, 3));
        }
    }
}
