/*
 * Restart callback for ShimmerQR. ShimmerQR stores one of these after composing, and on a rerun it
 * calls ShimmerQR again with the painter, modifier and enabled flag captured here.
 */
package app.esim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import Y0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ShimmerQRContent implements Function2 {

    public final r_2 painter;
    public final Modifier modifier;
    public final boolean enabled;

    public ShimmerQRContent(
        r_2 painter,
        Modifier modifier,
        boolean enabled,
        int callId
    ) {
        this.painter = painter;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();

        // 49 is 0x31, the force bit 1 plus the bits 0x30; the result becomes ShimmerQR's changed
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);

        Modifier mod = modifier;
        boolean en = enabled;

        ShimmerQRKt.ShimmerQR(painter, mod, en, c, changed);

        return Unit.INSTANCE;
    }

}
