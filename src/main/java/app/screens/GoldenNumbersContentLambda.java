/*
 * Composable body for a screen's top app bar. invoke checks the changed flags and, unless it
 * skips, draws the bar with a title built from the shared mutable state and a navigation icon
 * bound to the component. Both are captured at construction and handed into the nested lambdas.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.Unit;

public final class GoldenNumbersContentLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState state;
    public final GoldenNumbersComponentImpl component;

    public GoldenNumbersContentLambda(MutableState state, GoldenNumbersComponentImpl goldenNumbersComponentImpl) {
        this.state = state;
        this.component = goldenNumbersComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits equal 2 and composer.k() is true; in that case
        // composer.F() is called instead.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1051126354, intValue, -1, "my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen.<anonymous> (GoldenNumbersScreen.kt:53)");
            }
            // The title lambda reads the captured state, and the navigation lambda is
            // ScreenContentLambda kind 0, which builds the back button for this component.
            TopAppBarKt.InitiumTopAppBar(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-236672747, true, new GoldenNumbersListContent(this.state), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(47312791, true, new ScreenContentLambda(0, this.component), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
