package app.esim.ui;

import Tg.B_2;

import Y0.r_2;

import gf.A_2;

import app.di.function.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recompose callback that redraws ShimmerQR with the painter, modifier and enabled flag captured
 * earlier.
 */
public final class ShimmerQRContent implements p_2 {

    public final r_2 painter;
    public final Modifier modifier;
    public final boolean enabled;

    public ShimmerQRContent(
        r_2 painter,
        Modifier modifier,
        boolean enabled,
        int callId
    ) {
        // The call-site id is accepted but not stored.
        this.painter = painter;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();

        // Restarts use fixed changed flags from 49, not the caller's.
        int changed = B_2.t(49);

        Modifier mod = modifier;
        boolean en = enabled;

        ShimmerQRKt.ShimmerQR(painter, mod, en, c, changed);

        return A_2.a;
    }

}
