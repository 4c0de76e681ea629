package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import gf.A_2;

/**
 * Toolbar back button: onBack is the click handler and the content is the cached arrow-icon
 * lambda.
 */
public final class ToolbarBackContent implements uf.p_2 {
    public final uf.a_2<A_2> $onBack;

    public ToolbarBackContent(uf.a_2<A_2> $onBack2) {
        this.$onBack = $onBack2;
    }

    @Override // uf.p_2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return A_2.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.k()) {
            $composer.F();
            return;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.SyriLixToolbar.<anonymous>.<anonymous> (SyriLixToolbar.kt:32)", -1166958342, $changed, -1);
        }
        // The content comes from the shared SyriLixComposables.toolbarContentLambda, so the
        // same lambda instance is used on every composition.
        InitiumIconButtonKt.InitiumIconButton(this.$onBack, null, false, null, SyriLixComposables.toolbarContentLambda, $composer, 24576, 14);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
    }
}
