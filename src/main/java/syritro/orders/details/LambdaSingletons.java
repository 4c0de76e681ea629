/*
 * Holds one shared composable lambda that draws a back-arrow icon labelled "Back".
 * backButtonLambda wraps the BackButtonRenderer singleton, whose invoke unboxes the changed
 * argument and calls renderBackButton, so every use of the lambda shares one instance.
 */
package syritro.orders.details;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaSingletons {
    /**
     * The key 358412023 is the same number renderBackButton passes to traceEventStart, so trace
     * events line up with this lambda.
     */
    public static final ComposableLambdaImpl backButtonLambda = new ComposableLambdaImpl(358412023, false, BackButtonRenderer.INSTANCE);

    public static final Unit renderBackButton(Composer composer, int i) {
        // Drawing is skipped only when i & 3 equals 2 and the composer allows skipping; for
        // example i = 6 gives 2 and skips, while i = 0 gives 0 and draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(358412023, i, -1, "my.example.android.syritro.features.orders.ui.details.ComposableSingletons$SyriTroOrderDetailsScreenKt.lambda$358412023.<anonymous> (SyriTroOrderDetailsScreen.kt:67)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final class BackButtonRenderer implements Function2 {
        public static final BackButtonRenderer INSTANCE = new BackButtonRenderer();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return LambdaSingletons.renderBackButton((Composer) obj, ((Number) obj2).intValue());
        }
    }
}
