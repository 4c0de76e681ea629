package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

/**
 * Static composable lambdas of the start screen (the compiler's ComposableSingletons of
 * LSStartScreen.kt): the back arrow of the app bar and the loading dialog's progress indicator.
 */
public final class LsStartScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaBackButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1131614553, false, BackButtonLambda.instance);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaProgress =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1131614554, false, ProgressLambda.instance);

    public static final class BackButtonLambda implements kotlin.jvm.functions.Function2 {
        public static final BackButtonLambda instance = new BackButtonLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1131614553, changed, -1, "obtetec.screens.LsStartScreenLambdas.BackButtonLambda (LSStartScreen.kt:151)");
                }
                IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class ProgressLambda implements kotlin.jvm.functions.Function2 {
        public static final ProgressLambda instance = new ProgressLambda();

        @Override
        public final Object invoke(Object obj, Object changedObj) {
            Composer composer = (Composer) obj;
            int changed = ((Number) changedObj).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1131614554, changed, -1, "obtetec.screens.LsStartScreenLambdas.ProgressLambda (LSStartScreen.kt)");
                }
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
