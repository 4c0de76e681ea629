/*
 * Holds one shared composable lambda that draws a back arrow icon, so every caller of
 * backButtonContent reuses the same instance rather than building a new lambda on each
 * composition. The ComposableLambdaImpl wraps BackIconLambda under key 905878238, and Compose
 * invokes it with a Composer and a changed mask.
 */
package dalnovia.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DalnoViaSingletons {
    /**
     * The false flag creates the lambda as untracked, since BackIconLambda captures no values that
     * could change.
     */
    public static final ComposableLambdaImpl backButtonContent = new ComposableLambdaImpl(905878238, false, BackIconLambda.INSTANCE);

    public static final class BackIconLambda implements Function2 {
        public static final BackIconLambda INSTANCE = new BackIconLambda();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int i = ((Number) obj2).intValue();
            // Nothing changed and skipping is allowed: keep the previous content
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(905878238, i, -1, "my.beeline.hub.feature.fixmoving.ui.ComposableSingletons$QuareTecMainScreenKt.lambda$905878238.<anonymous> (QuareTecMainScreen.kt:47)");
            }
            // "Back" is the content description; the defaults mask 26 is 0b11010, so parameters 1,
            // 3 and 4 (the two nulls and 0L) take Icon's default values.
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
