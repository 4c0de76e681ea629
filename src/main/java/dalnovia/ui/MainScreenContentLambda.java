/*
 * Composable body of the main screen's top bar. When Compose invokes it, it renders
 * InitiumTopAppBar with a title slot built from TypographyContentLambda over the shared state and
 * another slot built from StartScreenContentLambda over the component. Both slots are remembered
 * composable lambdas, so they keep their identity across recompositions.
 */
package dalnovia.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;
import buynumber.start.StartScreenContentLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MainScreenContentLambda implements Function2 {
    public final MutableState state;
    public final DefaultQuareTecMainComponent component;

    public MainScreenContentLambda(MutableState state, DefaultQuareTecMainComponent component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the mask reports no change and the composer allows skipping; for
        // example, mask 2 with skipping on goes straight to skipToGroupEnd below.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(833877919, intValue, -1, "my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous> (QuareTecMainScreen.kt:38)");
            }
            // In the final mask, 122 is 0b1111010, so parameters 1 and 3 to 6 (the nulls, 0L
            // values and 0.0f) take InitiumTopAppBar's defaults.
            TopAppBarKt.InitiumTopAppBar((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1632782908, true, new TypographyContentLambda(this.state), composer, 54), null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1575224838, true, new StartScreenContentLambda(1, this.component), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
