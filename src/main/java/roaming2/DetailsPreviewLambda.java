package roaming2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.di.function.Function2;

import designsystem.icon.IconKt;

import app.lang.Unit;

public final class DetailsPreviewLambda implements Function2 {
    public static final DetailsPreviewLambda INSTANCE = new DetailsPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int iIntValue = ((Number) i).intValue();
        if ((iIntValue & 3) == 2 && composer2.k()) {
            composer2.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.b2broaming.ui.productDetails.ComposableSingletons$B2BRoamingDetailsScreenContentKt.lambda$1950983499.<anonymous> (B2BRoamingDetailsScreenContent.kt:87)", 1950983499, iIntValue, -1);
            }
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer2, 0), null, 0L, composer2, 6, 26);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
