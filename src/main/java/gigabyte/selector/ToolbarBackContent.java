/*
 * Content lambda for the toolbar's navigation slot that draws an InitiumIconButton built with the
 * captured onBack and the shared back-arrow icon lambda as its content.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;

public final class ToolbarBackContent implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed for the lifetime of this lambda, so a new onBack needs a new ToolbarBackContent.
     */
    public final kotlin.jvm.functions.Function0<Unit> $onBack;

    public ToolbarBackContent(kotlin.jvm.functions.Function0<Unit> $onBack2) {
        this.$onBack = $onBack2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the button when the low two bits of $changed are 2 and the composer allows
        // skipping; tracing below runs only while a trace is active.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1166958342, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.SyriLixToolbar.<anonymous>.<anonymous> (SyriLixToolbar.kt:32)");
        }
        // The content comes from the shared SyriLixComposables.toolbarContentLambda, so the
        // same lambda instance is used on every composition.
        InitiumIconButtonKt.InitiumIconButton(this.$onBack, null, false, null, (kotlin.jvm.functions.Function2) SyriLixComposables.toolbarContentLambda, $composer, 24576, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
