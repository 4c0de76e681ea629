/*
 * Two stateless composable singletons for the address screen: one draws a circular progress
 * indicator with default arguments, the other draws the left-arrow outlined icon. Each body is a
 * Function2 of composer and change flags. The static initializer wraps each body in a
 * ComposableLambdaImpl keyed with the same number its trace event uses. AddressSearchBarLambda
 * passes backIcon into its icon button, and class initialization guarantees both fields are built
 * before any outside read.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressScreenComposables {

    /**
     * Wraps BackIconLambda.INSTANCE; it is built once in the static block and shared by every
     * composition that reads it.
     */
    public static final ComposableLambdaImpl backIcon;

    /**
     * Wraps ProgressIndicatorLambda.INSTANCE and is built and shared once, like backIcon.
     */
    public static final ComposableLambdaImpl progressIndicator;

    public static final class ProgressIndicatorLambda implements Function2 {

        public static final ProgressIndicatorLambda INSTANCE = new ProgressIndicatorLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Same skip rule as every body here: unchanged inputs plus a skipping composer jump to
            // the group end without drawing anything.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(94875231, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.ComposableSingletons$AddressScreenKt.lambda$94875231.<anonymous> (AddressScreen.kt:72)");
                }
                CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BackIconLambda implements Function2 {

        public static final BackIconLambda INSTANCE = new BackIconLambda();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2064255437, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.ComposableSingletons$AddressScreenKt.lambda$-2064255437.<anonymous> (AddressScreen.kt:104)");
                }
                IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // The false flag passed to ComposableLambdaImpl marks these lambdas as untracked; the
        // wrapped bodies hold no fields, so there is nothing to track.
        progressIndicator = new ComposableLambdaImpl(94875231, false, ProgressIndicatorLambda.INSTANCE);
        backIcon = new ComposableLambdaImpl(-2064255437, false, BackIconLambda.INSTANCE);
    }
}
