/*
 * Two Compose screen functions on a shared singleton, each inside a restart group with its own key
 * and optional tracing. HitterBannerScreen picks one of two banners from a Boolean, and
 * RadioListScreen always shows the radio list widget. When their bodies run, both replace the
 * passed modifier with Modifier.Companion.
 */
package app.alnevia;

import app.address.TaggedComposableLambda;
import app.callbacks2.ComposeContentWrapper;
import app.compose.ui.RadioStationBanner;
import app.radio2.RadioListWidgetRendererKt;
import banner.HitterBanner;
import r1.N0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

public final class MusicScreens {
    public static final MusicScreens INSTANCE = new MusicScreens();

    public final void HitterBannerScreen(Modifier.Companion modifier, Composer composer, int i) {
        Modifier.Companion modifierCompanion = modifier;
        ComposerImpl composerImpl = composer.startRestartGroup(-2083184499);
        // Or-ing 6 sets the modifier's change bits, so i2 & 3 is 2 unless bit 0 of i is set: i = 0
        // gives 6 and the body is skipped while the composer is skipping, and i = 1 gives 7 and
        // the body always runs.
        int i2 = i | 6;
        if ((i2 & 3) != 2 || !composerImpl.getSkipping()) {
            modifierCompanion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2083184499, i2, -1, "kz.alnevia.library.AlneviaMusicScreens.HitterBannerScreen (AlneviaMusicScreens.kt:16)");
            }
            // If the Boolean that composerImpl.m returns for N0_2.a_5 is true, HitterBanner is
            // shown, otherwise RadioStationBanner; each branch starts with its own key, 756060784
            // or 756145042.
            if (((Boolean) composerImpl.m(N0_2.a_5)).booleanValue()) {
                composerImpl.N(756060784);
                new HitterBanner().Content(composerImpl, 6);
                composerImpl.W(false);
            } else {
                composerImpl.N(756145042);
                RadioStationBanner.Content(composerImpl, 6);
                composerImpl.W(false);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the scope gets a TaggedComposableLambda built from
        // this, the caller's original flags i (not i2) and the modifier in use, with tag 1.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new TaggedComposableLambda(this, i, modifierCompanion, 1);
        }
    }

    public final void RadioListScreen(Modifier.Companion modifier, Composer composer, int i) {
        Modifier.Companion modifierCompanion = modifier;
        ComposerImpl composerImpl = composer.startRestartGroup(-721737014);
        int i2 = i | 6;
        // Same skip test as HitterBannerScreen: the body runs when bit 0 of i is set or the
        // composer is not skipping.
        if ((i2 & 3) != 2 || !composerImpl.getSkipping()) {
            modifierCompanion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-721737014, i2, -1, "kz.alnevia.library.AlneviaMusicScreens.RadioListScreen (AlneviaMusicScreens.kt:25)");
            }
            RadioListWidgetRendererKt.RadioListWidget(composerImpl, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores a ComposeContentWrapper with tag 1, built from the same values as in
            // HitterBannerScreen.
            scope.d = new ComposeContentWrapper(this, i, modifierCompanion, 1);
        }
    }
}
