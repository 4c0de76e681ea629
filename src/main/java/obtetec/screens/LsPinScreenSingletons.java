/*
 * Holds two composable lambdas for the PIN screen that capture nothing: a loading spinner and a
 * back arrow icon. Each is wrapped once in a ComposableLambdaImpl when the class is first loaded,
 * so every composition shares one wrapper. Each wrapper's key is the same number its body passes
 * to traceEventStart.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

public final class LsPinScreenSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backButtonLambda;

    static {
        PinScreenContentLambda contentInstance = PinScreenContentLambda.instance;
        // The second argument is the tracked flag, off here. The body captures no values that
        // could change between compositions.
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-398488288, false, contentInstance);
        PinScreenBackButtonLambda backButtonInstance = PinScreenBackButtonLambda.instance;
        backButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(770703788, false, backButtonInstance);
    }

    /**
     * Draws a circular progress indicator with all defaults. It takes no parameters other than the
     * composer.
     */
    public static final class PinScreenContentLambda implements kotlin.jvm.functions.Function2 {
        public static final PinScreenContentLambda instance = new PinScreenContentLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            // Skip rule: when changed & 3 equals 2 and the composer is skipping, the earlier
            // output is kept. For example, changed 6 gives 6 & 3 = 2, so the body is skipped.
            // Changed 7 gives 3, so the body runs.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Tracing runs only while a trace is active. Each traceEventStart here is paired
                // with the traceEventEnd after the drawing call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-398488288, changed, -1, "my.beeline.hub.features.obtetec.ui.screens.ComposableSingletons$LsPinScreenKt.lambda$-398488288.<anonymous> (LsPinScreen.kt:89)");
                }
                // The final 15 marks all four optional parameters as defaulted, so only the
                // composer is passed for real.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Draws the back arrow icon used as content for a back button.
     */
    public static final class PinScreenBackButtonLambda implements kotlin.jvm.functions.Function2 {
        public static final PinScreenBackButtonLambda instance = new PinScreenBackButtonLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            // This uses the same skip rule as the content lambda. Changed 2 on a skipping composer
            // keeps the drawn icon as it was.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(770703788, changed, -1, "my.beeline.hub.features.obtetec.ui.screens.ComposableSingletons$LsPinScreenKt.lambda$770703788.<anonymous> (LsPinScreen.kt:102)");
                }
                // The first argument is the literal "Back", where the personal contact back icon
                // passes null. The arrow image is fetched through the composer on each run.
                IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
