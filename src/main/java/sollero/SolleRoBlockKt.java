/*
 * Composable that shows the rewards block: it reads the component's uiState and animates the block
 * in or out by that state's showButton, drawing the content through TurboBlockContent. It
 * registers a ComposeContentWrapper so Compose can run it again with the same component and
 * modifier.
 */
package sollero;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SolleRoBlockKt {
    public static final void SolleRoBlock(SolleRoBlockComponent solleRoBlockComponent, Modifier modifier, Composer composer, int i) {
        int i2;
        ComposerImpl startRestartGroup = composer.startRestartGroup(-614987578);
        // Tracing the flags: caller bits of 0 with both arguments unchanged give 2|16 = 18, and 18
        // & 19 = 18 lets a skipping composer skip. A changed component sets 4 instead of 2, giving
        // 16, and a changed modifier sets 32 instead of 16, giving 2, so either change forces the
        // body to run.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(solleRoBlockComponent) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-614987578, i2, -1, "my.beeline.hub.ui.usages.composable.SolleRoBlock (SolleRoBlock.kt:140)");
            }
            MutableState collectAsState = androidx.compose.runtime.c1_2.a(solleRoBlockComponent.uiState, startRestartGroup);
            AnimatedVisibilityKt.AnimatedVisibility(((RewardsContract.RewardsState) collectAsState.getValue()).showButton, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(583804654, true, new TurboBlockContent(modifier, solleRoBlockComponent, collectAsState), startRestartGroup, 54), startRestartGroup, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        y0_2 endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 0 re-invokes SolleRoBlock with the original flags i, not the computed i2.
            endRestartGroup.d = new ComposeContentWrapper(solleRoBlockComponent, i, modifier, 0);
        }
    }
}
