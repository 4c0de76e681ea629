/*
 * Holds two composable lambdas for the personal contact screen that capture nothing: a loading
 * spinner and a back arrow icon. Each is built once in the static initializer and wrapped in a
 * ComposableLambdaImpl, so every use shares the same instance. Each wrapper key matches the key
 * its body uses for tracing.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

public final class PersonalContactSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backButtonLambda;

    static {
        PersonalContactContentLambda contentInstance = PersonalContactContentLambda.instance;
        // The wrapper is created with tracking off, which fits a body that captures nothing. Its
        // key matches the one in the body's traceEventStart call.
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1853880696, false, contentInstance);
        PersonalContactBackButtonLambda backButtonInstance = PersonalContactBackButtonLambda.instance;
        backButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-327571404, false, backButtonInstance);
    }

    /**
     * Draws the screen's loading indicator with default settings.
     */
    public static final class PersonalContactContentLambda implements kotlin.jvm.functions.Function2 {
        public static final PersonalContactContentLambda instance = new PersonalContactContentLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            // The body is skipped only if changed & 3 is exactly 2 and the composer reports
            // skipping. For example, changed 2 is skipped, while changed 0 or 1 redraws.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Trace start and end calls are both guarded by isTraceInProgress, so with no
                // trace active neither runs.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1853880696, changed, -1, "my.beeline.hub.features.obtetec.ui.screens.ComposableSingletons$PersonalContactScreenKt.lambda$-1853880696.<anonymous> (PersonalContactScreen.kt:120)");
                }
                // The final 15 marks all optional parameters as defaulted.
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Draws the arrow icon shown in the screen's back button.
     */
    public static final class PersonalContactBackButtonLambda implements kotlin.jvm.functions.Function2 {
        public static final PersonalContactBackButtonLambda instance = new PersonalContactBackButtonLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            // Changed 6 gives 6 & 3 = 2. If the composer is skipping, the icon from the last
            // composition stays unchanged.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-327571404, changed, -1, "my.beeline.hub.features.obtetec.ui.screens.ComposableSingletons$PersonalContactScreenKt.lambda$-327571404.<anonymous> (PersonalContactScreen.kt:219)");
                }
                // Unlike the PIN screen's back icon, this passes null rather than "Back" as the
                // first argument. Everything else is the same.
                IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
