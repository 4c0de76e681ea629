package chooseCity;

import androidx.compose.ui.text.TextStyle;
import app.graphics.brush.TextAlignStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import my.beeline.hub.designsystem.foundation.InitiumTypography;
import app.theme.typography.TypographyLocals;

import designsystem.text.InitiumTextKt;

import kotlin.Unit;

import app.di.function.Function2;

public final class CityTitleContent implements Function2 {
    public final MutableState stateHolder;

    public CityTitleContent(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1538430294, intValue, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent.<anonymous>.<anonymous> (ChooseCityContent.kt:50)");
            }
            // The state is read from the holder at every invocation, so a change of title in the
            // state triggers recomposition.
            String title = ((geolocation.CityGeolocationComponent.State) this.stateHolder.getValue()).localizationText.title;
            // The typography lookup sits in its own group, which must be closed by the H() call
            // further down.
            composer.startReplaceGroup(379564860);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 0, -1, "my.sampleco.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            InitiumTypography typography = (InitiumTypography) composer.consume(TypographyLocals.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            TextStyle textStyle = typography.body2Semibold;
            // The modifier fills the full width (fraction 1.0); the text alignment value and the
            // mask 65020 mark which of the many optional arguments keep their defaults.
            InitiumTextKt.InitiumText(title, androidx.compose.foundation.layout.f_2.e(Modifier.Companion, 1.0f), 0L, 0L, null, 0L, null, new TextAlignStyle(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
