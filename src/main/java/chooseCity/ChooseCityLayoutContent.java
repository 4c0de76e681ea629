/*
 * Draws the city picker's top bar. When the scaffold invokes it, it wraps a CityTitleContent on
 * the shared State and a CityListContent on ChooseCityParams in remembered composable lambdas,
 * then passes them with the shared topBarActions lambda to ChooseCityTopBar. The State is not read
 * here, so its reads happen only inside the title lambda.
 */
package chooseCity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ChooseCityLayoutContent implements Function2 {
    public final State stateHolder;
    public final ChooseCityParams state;

    public ChooseCityLayoutContent(State stateHolder, ChooseCityParams state) {
        this.stateHolder = stateHolder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // A changed word of 2 in bits 0-1 means no forced rerun and unchanged inputs; only then,
        // and only if the composer permits skipping, is the body skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1789150777, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent.<anonymous> (ChooseCityContent.kt:48)");
            }
            // New lambda objects are built each pass, but they are remembered by key, so the top
            // bar gets the same lambda instances across recompositions.
            ComposableLambda cityTitle = ComposableLambdaKt.rememberComposableLambda(1538430294, true, new CityTitleContent(this.stateHolder), composer, 54);
            ComposableLambda cityList = ComposableLambdaKt.rememberComposableLambda(1303156756, true, new CityListContent(this.state), composer, 54);
            ComposableLambda topBarActions = ComposableSingletons.topBarActions;
            // The bar sits on the theme's surface colour (read inside ChooseCityTopBar, which Java
            // can call; the design system's InitiumTopAppBar has a mangled JVM name).
            ChooseCityBarsKt.ChooseCityTopBar((kotlin.jvm.functions.Function2) cityTitle, (kotlin.jvm.functions.Function2) cityList, (kotlin.jvm.functions.Function3) topBarActions, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
