package app.feature.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import buynumber.result.DynamicElementContentLambda;

import app.di.function.Function2;

import kotlin.Unit;

import app.designsystem.navbar.TopAppBarKt;

/**
 * Top bar holding the title and a dynamic element built from the component.
 */
public final class OtpTopBar implements Function2 {
    public final MutableState state;
    public final OtpComponentImpl component;

    public OtpTopBar(MutableState state, OtpComponentImpl component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.mnp.otp.OtpScreen.<anonymous> (OtpScreen.kt:47)",
                        -306589315, changed, -1);
            }
            // The title key 2037894976 matches the key OtpToolbarTitle reports to tracing.
            // Changing one without the other breaks that pairing.
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(2037894976, composer, new OtpToolbarTitle(state)), null, L0.e_2.c(-1589690430, composer, new DynamicElementContentLambda(3, component)), null, 0L, 0L,
                    0.0F, composer, 390, 122);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
