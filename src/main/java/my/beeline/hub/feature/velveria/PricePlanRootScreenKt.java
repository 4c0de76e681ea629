package my.beeline.hub.feature.velveria;

import Ag.z_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

import obbefen.ui.KindComponentContent;

public final class PricePlanRootScreenKt {
    /**
     * Restartable composable; the changed bitmask holds two bits per parameter, component at bits
     * 1-2 and modifier at bits 4-5.
     */
    public static final void PricePlanRootScreen(VelveRiaComponentImpl velveRiaComponentImpl, Modifier.Companion modifier, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(-1602825979);
        if ((changed & 6) == 0) {
            // 4 marks the component as changed and 2 as unchanged, compared by instance identity.
            dirty = (composerImpl.changedInstance(velveRiaComponentImpl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // the modifier parameter always takes its default value
        dirty |= 0x30;
        // Masking with 19 keeps both parameter slots and the force bit; 18 means neither parameter
        // changed, so skipping is possible.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            // The passed modifier is always replaced with the empty Modifier.
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("my.beeline.hub.feature.velveria.PricePlanRootScreen (PricePlanRootScreen.kt:13)", -1602825979, dirty, -1);
            }
            ChildStack childStack = (ChildStack) z_2.l(velveRiaComponentImpl.childStack, composerImpl, 0).getValue();
            Modifier fillModifier = SizeKt.d(modifier, 1.0f);
            o6.b_2.a(childStack, fillModifier, null, PricePlanRootScreenComposables.childContent, composerImpl, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reuses the original changed bits, not dirty, so that
            // recomposition checks again.
            scope.d = new KindComponentContent(velveRiaComponentImpl, modifier, changed, 1);
        }
    }
}
