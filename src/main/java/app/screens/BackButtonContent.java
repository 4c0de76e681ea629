/*
 * The body of a shared composable lambda that draws a left-arrow outlined icon labelled Back;
 * GoldenNumbersComposables wraps this singleton under key 979940915, the same key its trace uses.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

public final class BackButtonContent implements kotlin.jvm.functions.Function2 {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the changed flags from the second argument and returns Unit, as a Function2
        // composable body must.
        render((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void render(Composer composer, int i) {
        // Skips only when the low two flag bits are 2 and the composer allows skipping; otherwise
        // the icon is drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(979940915, i, -1, "my.beeline.hub.feature.buynumber.numbers.ComposableSingletons$GoldenNumbersScreenKt.lambda$979940915.<anonymous> (GoldenNumbersScreen.kt:63)");
        }
        IconKt.Icon("Back", null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
