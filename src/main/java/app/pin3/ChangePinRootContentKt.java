/*
 * Draws the change-PIN flow's navigation stack with Jetpack Compose: the component's stack is
 * observed as Compose state, and its active child is drawn by a shared content lambda that fills
 * the size of the given modifier. The function compares its two arguments with those of the
 * previous composition and skips its body when neither changed. It then registers a restart lambda
 * so that Compose can recompose this call on its own.
 */
package app.pin3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import com.arkivanov.decompose.extensions.compose.SubscribeAsStateKt;
import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt;
import com.arkivanov.decompose.router.stack.ChildStack;
import kotlin.jvm.functions.Function3;
import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent;

public final class ChangePinRootContentKt {
    public static final void ChangePinRootContent(DefaultChangePinRootComponent defaultChangePinRootComponent, Modifier modifier, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1214632372);
        // Bits 1 and 2 of the incoming flags carry the caller's verdict on the component. When
        // they are zero, the composer is asked instead: by equality, or by instance when bit 3 is
        // set. The answer is recorded as 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            if ((i & 8) == 0) {
                if (startRestartGroup.changed(defaultChangePinRootComponent)) {
                    i2 = 4;
                } else {
                    i2 = 2;
                }
            } else if (startRestartGroup.changedInstance(defaultChangePinRootComponent)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // The modifier gets the same check in the next three-bit slot, where 32 means changed and
        // 16 means unchanged.
        if ((i & 48) == 0) {
            if (startRestartGroup.changed(modifier)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        // The body is skipped only when both arguments are unchanged, the force bit is clear and
        // the composer is skipping. With both unchanged the flags are 2|16 = 18, and 18 & 19 = 18,
        // so it skips. A changed component gives 4|16 = 20, and 20 & 19 = 16, so the body runs.
        if ((i2 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1214632372, i2, -1, "my.beeline.hub.feature.pin.feature.change.root.ChangePinRootContent (ChangePinRootContent.kt:13)");
            }
            // The stack is read through a state subscription, so pushing or popping a child
            // recomposes this call.
            ChildrenKt.Children((ChildStack) SubscribeAsStateKt.subscribeAsState(defaultChangePinRootComponent.getStack(), null, startRestartGroup, 0, 1).getValue(), SizeKt.fillMaxSize(modifier, 1.0f), null, (Function3) ChangePinComposables.contentLambda, startRestartGroup, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means nothing read in this pass can trigger recomposition, so no restart
        // lambda is needed. Otherwise case 0 of PinRootLambda replays this call with the same
        // arguments and the original flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PinRootLambda(defaultChangePinRootComponent, i, modifier, 0));
        }
    }
}
