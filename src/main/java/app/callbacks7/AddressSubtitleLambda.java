package app.callbacks7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.buynumber.delivery.DeliveryComponent.DeliveryState;
import app.di.function.Function2;

import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;

import app.designsystem.text.TextKt;

import theme2.AppColors;

import kotlin.Unit;

/**
 * Slot content that shows the comment label from the state's localization in the theme's paragraph
 * label color.
 */
public final class AddressSubtitleLambda implements Function2 {

    public final DeliveryState state;

    public AddressSubtitleLambda(DeliveryState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        int i = ((Number) changedParam).intValue();
        // Low bits equal to 2 mean the slot's inputs are unchanged, so the body is skipped when
        // the composer allows skipping.
        if((i & 3) == 2 && composer.k()) {
            composer.F();
        }
        else {
            if(ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.buynumber.delivery.components.AddressComponent.<anonymous>.<anonymous> (AddressComponent.kt:85)", -1290695011, i, -1);
            }
            String commentLabel = this.state.localization.comment;
            // Group around reading the theme colors; it is closed by H() before Text is called.
            composer.N(-570432651);
            if(ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)", -570432651, 0, -1);
            }
            LabelColors paragraph = ((MainColors)composer.m(AppColors.localColors)).label;
            if(ComposerKt.h()) {
                ComposerKt.k();
            }
            composer.H();
            // 131066 is the default mask telling Text which trailing parameters to fill with
            // defaults; only text and color are given.
            TextKt.Text(commentLabel, null, paragraph.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if(ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
