/*
 * Renders the city picker's title. It reads the current screen state from the shared Compose State
 * and passes that state's localized select-city title to ChooseCityTitle. Because the read happens
 * inside this lambda, a new state value invalidates this title scope.
 */
package chooseCity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CityTitleContent implements Function2 {
    public final State stateHolder;

    public CityTitleContent(State stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // Skips only when nothing forces a rerun, inputs are unchanged and the composer allows it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1538430294, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent.<anonymous>.<anonymous> (ChooseCityContent.kt:50)");
            }
            // The cast assumes the State holds a CityGeolocationComponent.State; any other value
            // type throws ClassCastException here.
            String title = ((geolocation.CityGeolocationComponent.State) this.stateHolder.getValue()).getLocalizationText().getSelectCityTitle();
            // Full width, centred, in the theme's semibold body style (ChooseCityTitle, which Java
            // can call, reads the typography).
            ChooseCityBarsKt.ChooseCityTitle(title, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
