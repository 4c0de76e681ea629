/*
 * The composable body of a floating button, which sets the theme's button text style for its
 * label. It reads Typography from LocalTypography inside a replace group and takes its button
 * style. It then passes that style to ProvideTextStyle together with a remembered lambda that
 * draws FloatingButtonLabelContent.
 */
package designsystem.fab;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;
import app.designsystem.text.TextKt;
import app.designsystem.theme.Typography;
import app.designsystem.theme.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import chatlist.ui.ChatsListSingletons;

public final class FloatingButtonTypographyContent implements kotlin.jvm.functions.Function2 {
    public FloatingButtonTypographyContent() {
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        // When the low two bits are 2 and the composer allows skipping, the whole body is skipped,
        // the typography read included.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-587459177, i, -1, "my.beeline.hub.designsystem.component.floatingButton.FloatingActionButton.<anonymous> (FloatingActionButton.kt:42)");
            }
            // The replace group must close before ProvideTextStyle runs; keeping the start and end
            // calls paired keeps the composer's group tree consistent.
            composer.startReplaceGroup(379564860);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 6, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            // consume reads the nearest provided Typography, so a theme override placed above this
            // button changes the style.
            Typography typography = (Typography) composer.consume(TypographyKt.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            TextStyle button = typography.button;
            ComposableLambdaImpl content = ChatsListSingletons.composableContent;
            // rememberComposableLambda under key 516863880 keeps one lambda instance across
            // recompositions, so ProvideTextStyle gets a stable content argument.
            TextKt.ProvideTextStyle(button, ComposableLambdaKt.rememberComposableLambda(516863880, true, new FloatingButtonLabelContent(), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
