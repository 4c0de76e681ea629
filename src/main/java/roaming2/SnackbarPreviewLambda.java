package roaming2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorKt;
import app.di.function.Function2;

import app.lang.Unit;

public final class SnackbarPreviewLambda implements Function2 {
    public static final SnackbarPreviewLambda INSTANCE = new SnackbarPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int iIntValue = ((Number) i).intValue();
        if ((iIntValue & 3) == 2 && composer2.k()) {
            composer2.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.b2broaming.ui.productDetails.ComposableSingletons$B2BRoamingDetailsScreenContentKt.lambda$1344684329.<anonymous> (B2BRoamingDetailsScreenContent.kt:104)", 1344684329, iIntValue, -1);
            }
            CircularProgressIndicatorKt.CircularProgressIndicator(null, null, 0.0f, composer2, 0, 31);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
