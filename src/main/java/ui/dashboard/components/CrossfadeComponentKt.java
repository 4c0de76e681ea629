/*
 * Composable wrapper around Crossfade that animates between successive values of obj and renders
 * each value through CrossfadeContentLambda. It works out change flags for obj and the content
 * lambda, and skips the body when nothing changed. Otherwise it always uses Modifier.Companion, a
 * fixed tween and the label "Crossfade", whatever modifier, spec and label it was given.
 * endRestartGroup supplies a scope that stores a CrossfadeRestartLambda, so the function can be
 * run again with its original arguments.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.recompose.CrossfadeRestartLambda;

import androidx.compose.animation.CrossfadeKt;

public final class CrossfadeComponentKt {
    public static final void CrossfadeComponent(Object obj, Modifier.Companion modifierCompanion, AnimationSpec animationSpec, String str, ComposableLambda composableLambda, Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(1611258505);
        // If bits 6 of changed are clear, obj is compared here: with changedInstance when bit 8 is
        // clear, with changed otherwise. The comparison adds 4 if obj changed and 2 if it did not.
        // For example, changed 0 with a new obj gives 4 | 0xdb0 = 0xdb4.
        int flags = ((changed & 6) == 0 ? (((changed & 8) == 0 ? impl.changedInstance(obj) : impl.changed(obj)) ? 4 : 2) | changed : changed) | 0xdb0;
        // When the caller left bits 0x6000 clear, the content lambda is compared here, adding
        // 16384 if it changed or 8192 if it did not.
        if ((changed & 0x6000) == 0) {
            flags |= impl.changed(composableLambda) ? 16384 : 8192;
        }
        String str2;
        AnimationSpec animationSpec2;
        Modifier.Companion modifierCompanion2;
        // Skips recomposition when no input changed and skipping is allowed
        if ((flags & 0x2493) == 9362 && impl.getSkipping()) {
            // Example: an unchanged obj (2) and unchanged content (8192) give flags 0x2DB2, which
            // masks to 0x2492 = 9362, so the body is skipped. A changed obj (4) gives 0x2490
            // instead, and the body runs.
            impl.skipToGroupEnd();
            // On a skip the incoming arguments are kept, so the restart lambda replays exactly
            // what was passed in.
            str2 = str;
            animationSpec2 = animationSpec;
            modifierCompanion2 = modifierCompanion;
        } else {
            modifierCompanion2 = Modifier.Companion;
            // A tween of 500 ms that starts after a 250 ms delay, with default easing.
            animationSpec2 = AnimationSpecKt.tween$default(500, 250, null, 4, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1611258505, flags, -1, "my.beeline.hub.ui.dashboard.components.CrossfadeComponent (CrossfadeComponent.kt:19)");
            }
            // rememberComposableLambda keeps one content instance across recompositions under key
            // -1284167916, the same key that CrossfadeContentLambda traces. Only the obj,
            // modifier, spec and label bit ranges of flags are forwarded, with 0x6000 added.
            CrossfadeKt.Crossfade(obj, modifierCompanion2, animationSpec2, "Crossfade", ComposableLambdaKt.rememberComposableLambda(-1284167916, true, new CrossfadeContentLambda(composableLambda, flags), impl, 54), impl, flags & 8 | 0x6000 | flags & 0xe | flags & 0x70 | flags & 0x380 | flags & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Records the same label that was just passed to Crossfade, so a restart uses it too.
            str2 = "Crossfade";
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // A null scope means no restart scope was recorded for this group, so no restart lambda is
        // stored.
        if (scope != null) {
            // Restarts this composable with the same arguments on recomposition
            scope.updateScope(new CrossfadeRestartLambda(obj, modifierCompanion2, animationSpec2, str2, composableLambda, changed));
        }
    }
}
