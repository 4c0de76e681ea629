/*
 * Renders the MNP root screen. It subscribes to the component's childStack as Compose state and
 * hands the current stack value to StackChildren.children, which draws each child with
 * RootComposables' child content. The caller's modifier goes through f_2.d with 1.0f before it is
 * used. At the end, if the restart scope is not null, an MnpRootLambda holding the same component,
 * modifier and flags is attached to it.
 */
package my.beeline.hub.feature.mnp.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import settings.content.MnpRootLambda;

import stack.StackChildren;

import state.ModifierHelper;

public final class MNPRootScreenKt {
    public static final void MNPRootScreen(final DefaultMNPComponent defaultMNPComponent, final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        ComposerImpl restartComposer = composer.j(-703221463);
        if ((changed & 6) == 0) {
            // The component's bit pair comes from the caller's flags, unless those bits are zero.
            // In that case it becomes 4 or 2, depending on the result of M or A; bit 8 chooses
            // which of the two is called.
            dirty = (((changed & 8) == 0 ? restartComposer.M(defaultMNPComponent) : restartComposer.A(defaultMNPComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.M(modifier) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18, that is, both parameter pairs hold 2
        // and bit 1 is clear, and k() also returns true.
        if ((dirty & 19) == 18 && restartComposer.k()) {
            restartComposer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.mnp.root.MNPRootScreen (MNPRootScreen.kt:12)", -703221463, dirty, -1);
            }
            StackChildren.children((com.arkivanov.decompose.router.stack.a_2) ModifierHelper.subscribeAsState(defaultMNPComponent.childStack, restartComposer, 0).getValue(), androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), null, RootComposables.INSTANCE.getChildContent(), restartComposer, 3072, 4);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        RecomposeScopeImpl endRestartGroup = restartComposer.Y();
        if (endRestartGroup != null) {
            MnpRootLambda block = new MnpRootLambda(defaultMNPComponent, modifier, changed, 2);
            endRestartGroup.d = block;
        }
    }
}
