/*
 * Implements a tab row as two restartable composables. TabRow records which of its seven arguments
 * changed and hands six of them to TabRowWithSubcomposeImpl, which wraps the modifier and passes a
 * content lambda to TabRowLayout.Layout. Each function packs per-argument change state into
 * three-bit slots of an int and skips its body when the runtime allows it. Each also registers a
 * restart block holding its own arguments for rerunning on invalidation. TabRow's index goes only
 * into its restart block and change flags, not to the callee.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import annotations.Marker;
import app.source.HandlerEntry;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import modifiers.PointerInputModifier;

/** Compose-compiled tab row: changed-flag bookkeeping, tracing and restart scopes. */
public final class TabRowComposables {
    /**
     * i2 holds bit 0 plus one three-bit slot per argument starting at bit 1, in argument order:
     * index in bits 1 to 3, modifier in bits 4 to 6, and so on through the third lambda.
     */
    @Marker
    public static final void TabRow(int i, Modifier modifier2, long j, long j2, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Composer composer, int i2) {
        int i3;
        ComposerImpl composerImplStartRestartGroup = composer.startRestartGroup(1445190381);
        // When the caller left this slot empty, the composer is asked whether the value changed,
        // storing 4 for changed and 2 for unchanged. Each later slot repeats this three bits
        // higher, for example 32 or 16 for the modifier.
        if ((i2 & 6) == 0) {
            i3 = (composerImplStartRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImplStartRestartGroup.changed(modifier2) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImplStartRestartGroup.changed(j) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerImplStartRestartGroup.changed(j2) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            // Lambdas are checked with changedInstance, which compares by identity rather than by
            // equality.
            i3 |= composerImplStartRestartGroup.changedInstance(composableLambda) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(composableLambda2) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(composableLambda3) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the unchanged value of all seven slots. The
        // masked flags equal it only when bit 0 is clear and every slot carries its unchanged bit.
        // Bit 0 is also passed separately as the first argument.
        if (composerImplStartRestartGroup.shouldExecute(i3 & 1, (599187 & i3) != 599186)) {
            composerImplStartRestartGroup.startDefaults();
            // When the caller set bit 0 and the stored defaults are still valid, the defaults
            // section is skipped. startDefaults and endDefaults still pair either way.
            if ((i2 & 1) != 0 && !composerImplStartRestartGroup.getDefaultsInvalid()) {
                composerImplStartRestartGroup.skipToGroupEnd();
            }
            composerImplStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1445190381, i3, -1, "androidx.compose.material3.TabRow (TabRow.kt:1392)");
            }
            // Shifting by three drops the index's slot, so the modifier's flags land in slot 0 for
            // the callee. 524286 keeps bits 1 to 18, which are six slots, and clears bit 0.
            TabRowWithSubcomposeImpl(modifier2, j, j2, composableLambda, composableLambda2, composableLambda3, composerImplStartRestartGroup, (i3 >> 3) & 524286);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        // The scope can be null, in which case no restart block is stored. The block takes the
        // original i2, not i3, so a restart recomputes the flags.
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new TabRowUpdate(i, modifier2, j, j2, composableLambda, composableLambda2, composableLambda3, i2);
        }
    }

    /**
     * Uses the same slot layout as TabRow without the index: the modifier in the first slot, then
     * the two colors and the three lambdas.
     */
    public static final void TabRowWithSubcomposeImpl(Modifier modifier2, long j, long j2, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Composer composer, int i) {
        int i2;
        ComposerImpl composerImplStartRestartGroup = composer.startRestartGroup(148841506);
        if ((i & 6) == 0) {
            i2 = (composerImplStartRestartGroup.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImplStartRestartGroup.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImplStartRestartGroup.changed(j2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImplStartRestartGroup.changedInstance(composableLambda) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerImplStartRestartGroup.changedInstance(composableLambda2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerImplStartRestartGroup.changedInstance(composableLambda3) ? 131072 : 65536;
        }
        // 74898 is 2+16+128+1024+8192+65536, the unchanged pattern for six slots, used as in
        // TabRow.
        if (composerImplStartRestartGroup.shouldExecute(i2 & 1, (74899 & i2) != 74898)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(148841506, i2, -1, "androidx.compose.material3.TabRowWithSubcomposeImpl (TabRow.kt:806)");
            }
            // Only the wrapped modifier goes to Layout. The restart block still captures the
            // unwrapped modifier2.
            Modifier modifier2A = PointerInputModifier.wrap(modifier2, false, HandlerEntry.DEFAULT_PROPERTIES);
            // The three lambdas are handed over in reverse order, the third argument first.
            TabRowSubcomposeContent tabRowSubcomposeContent = new TabRowSubcomposeContent(composableLambda3, composableLambda2, composableLambda);
            ComposableLambda composableLambdaComposableLambda = ComposableLambdaFactory.composableLambda(-1815327065, composerImplStartRestartGroup, tabRowSubcomposeContent);
            // Only the two colors' flags are forwarded, each moved up one slot: j's slot under
            // mask 896 and j2's slot under mask 7168. The other flag bits come from fixed
            // constants.
            int i3 = i2 << 3;
            TabRowLayout.Layout(modifier2A, j, j2, 0.0f, composableLambdaComposableLambda, composerImplStartRestartGroup, (i3 & 7168) | 12582912 | (i3 & 896), 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new TabRowWithSubcomposeUpdate(modifier2, j, j2, composableLambda, composableLambda2, composableLambda3, i);
        }
    }
}
