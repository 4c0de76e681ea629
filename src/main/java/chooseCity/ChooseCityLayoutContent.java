package chooseCity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.theme.colors.MainColors;
import app.theme.locals.ColorLocals;
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBarKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.di.function.Function2;

public final class ChooseCityLayoutContent implements Function2 {
    public final MutableState stateHolder;
    public final ChooseCityParams state;

    public ChooseCityLayoutContent(MutableState stateHolder, ChooseCityParams state) {
        this.stateHolder = stateHolder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1789150777, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent.<anonymous> (ChooseCityContent.kt:48)");
            }
            // The keys used here must match the trace keys inside CityTitleContent and
            // CityListContent.
            ComposableLambda cityTitle = ComposableLambdaKt.rememberComposableLambda(1538430294, true, new CityTitleContent(this.stateHolder), composer, 54);
            ComposableLambda cityList = ComposableLambdaKt.rememberComposableLambda(1303156756, true, new CityListContent(this.state), composer, 54);
            ComposableLambda topBarActions = ComposableSingletons.topBarActions;
            // Opens the group for the colour lookup; the H() call below closes it.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.sampleco.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = (MainColors) composer.consume(ColorLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The bar's background uses the same level-one surface colour as the block screen's
            // top bar.
            InitiumTopAppBarKt.InitiumTopAppBar(cityTitle, null, cityList, topBarActions, mainColors.getSurface().lvl1.lvl1.level1Surface, 0L, 0.0f, composer, 3462, 98);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
