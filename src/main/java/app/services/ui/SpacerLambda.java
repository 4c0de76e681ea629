package app.services.ui;

import Tg.B_2;

import gf.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.function.p_2;

/**
 * Restarts the shimmer layout; size is the changed value and flags is passed as is.
 */
public final class SpacerLambda implements p_2 {
    public final Modifier modifier;
    public final int size;
    public final int flags;

    public SpacerLambda(Modifier modifier, int size, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is added to size before B_2.t, for example size 6 becomes 7.
        int t = B_2.t(this.size | 1);
        ServicesShowcaseLayoutKt.ServicesShowcaseShimmerLayout(this.modifier, t, composer, this.flags);
        return A_2.a;
    }
}
