/*
 * Draws the back button in the city picker's top bar. It is an icon button showing the shared
 * backIcon, padded by 8 through CityListModifiers, whose click runs the onBack callback of the
 * ChooseCityParams captured at construction.
 */
package chooseCity;

import designsystem.buttons.InitiumIconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CityListContent implements Function2 {
    public final ChooseCityParams state;

    public CityListContent(ChooseCityParams state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // Skips when the changed word is 2, meaning no forced rerun and unchanged inputs, and the
        // composer allows it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1303156756, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent.<anonymous>.<anonymous> (ChooseCityContent.kt:59)");
            }
            Modifier modifier = CityListModifiers.padding(Modifier.Companion, 8);
            ChooseCityParams params = this.state;
            ComposableLambda backIcon = ComposableSingletons.backIcon;
            // onBack is fetched from params on each pass; the 12 mask leaves the third and fourth
            // arguments at their defaults.
            InitiumIconButtonKt.InitiumIconButton(params.getOnBack(), modifier, false, null, (kotlin.jvm.functions.Function2) backIcon, composer, 24624, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
