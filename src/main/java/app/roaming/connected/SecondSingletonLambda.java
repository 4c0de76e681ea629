package app.roaming.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import app.designsystem.progressindicator.CircularProgressIndicatorKt;

import lang.Unit;

import app.di.function.Function2;

public final class SecondSingletonLambda implements Function2 {
    public static final SecondSingletonLambda INSTANCE = new SecondSingletonLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.b2broaming.ui.connected.ComposableSingletons$B2BConnectedRoamingServiceDetailsScreenContentKt.lambda$1333566351.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:72)", 1333566351, intValue, -1);
            }
            CircularProgressIndicatorKt.CircularProgressIndicator(null, null, 0.0f, composer, 0, 31);
            if (n_2.h()) {
                n_2.k();
            }
        }
        return Unit.INSTANCE;
    }
}
