package app.services.ui;

import Tg.B_2;

import gf.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.forte.ui.ProfileLoadingScreenKt;

import app.di.function.p_2;

/**
 * Kind 0 restarts the shimmer grid item; any other kind restarts the profile loading screen.
 */
public final class BoxLambda implements p_2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The changed argument is ignored; invoke passes B_2.t(1).
     */
    public BoxLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int t = B_2.t(1);
                ServiceGridItemKt.ServiceGridShimmerItem(modifier, composer, t);
                return A_2.a;
            }
            default: {
                int t = B_2.t(1);
                // The modifier must be a Modifier.Companion for this kind, or the cast throws.
                ProfileLoadingScreenKt.ProfileLoadingScreen((Modifier.Companion) modifier, composer, t);
                return A_2.a;
            }
        }
    }
}
