/*
 * Composable body for the root fragment. When the pass is not skipped, it takes the RootConfig
 * held by the fragment's rootComponentProvider and renders its Content, with Modifier.Companion
 * passed through SizeKt.d with 1.0f. The fragment is captured once at construction.
 */
package my.beeline.hub.feature.root.impl;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.root.RootConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootFragmentContent implements Function2 {
    public final RootFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two flag bits equal 2 only when the inputs are unchanged and recomposition is
        // not forced. Only then, and only if the composer allows it, is the content skipped and
        // the prior output kept.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(281052504, changed, -1, "my.beeline.hub.feature.root.impl.RootFragment.onCreateView.<anonymous>.<anonymous> (RootFragment.kt:51)");
            }
            ((RootConfig) this.fragment.rootComponentProvider.getValue()).Content(SizeKt.d(Modifier.Companion, 1.0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public RootFragmentContent(RootFragment rootFragment) {
        this.fragment = rootFragment;
    }
}
