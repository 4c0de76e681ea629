/*
 * A composable screen that collects the component's button texts as state and renders them in a
 * Scaffold. It builds dirty flags from the incoming changed value and skips its body when nothing
 * has changed. After the restart group ends, it registers a ScreenLambda so Compose can call it
 * again with the same component and modifier.
 */
package feature.seb.nomoney;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import scaffold.ScaffoldKt;
import app.splash.SebNoMoneyComponent;

public final class SebNoMoneyScreenKt {
    public static final void SebNoMoneyScreen(final SebNoMoneyComponent component, final Modifier modifier,
            Composer composer, final int changed) {
        Composer restartGroup = composer.startRestartGroup(523281547);
        int dirty = changed;
        // Each parameter has its own bit field: 4 means it changed and 2 means it stayed the same.
        // These bits are checked only when the caller has not already provided them under mask 6.
        if ((changed & 6) == 0)  {
            dirty |= restartGroup.changed(component) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changed(modifier) ? 32 : 16;
        }
        // Mask 19 checks bit 0 plus the 'same' bits of both parameters. If both are unchanged,
        // dirty is 2|16 = 18 and skipping is allowed. If the component changed, dirty is 4|16 =
        // 20, which masks to 16, so the body runs again.
        if ((dirty & 19) == 18 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(523281547, dirty, -1, "my.beeline.hub.feature.seb.screen.nomoney.SebNoMoneyScreen (SebNoMoneyScreen.kt:26)");
            }
            // The final 1 tells collectAsState to use the default for the argument given as null.
            State buttonTexts = SnapshotStateKt.collectAsState(component.getButtonTexts(), null, restartGroup, 0, 1);
            // Shifting right by 3 moves the modifier's bits into the Scaffold's first slot. The
            // mask 1022 sets bits 1 to 9, so every argument between the modifier and the content
            // lambda takes its default.
            ScaffoldKt.Scaffold(modifier, null, null, null, null, null,
                    0, 0L,
                    0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1864272578, true, new NoMoneyScreenContent(buttonTexts, component), restartGroup, 54), restartGroup, dirty >> 3 & 14, 1022);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when the body read nothing that could trigger
        // recomposition, and in that case no restart callback is registered.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(component, changed, modifier, 0));
        }
    }
}
