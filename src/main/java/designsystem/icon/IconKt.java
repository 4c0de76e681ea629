/*
 * Draws an icon from either an image vector or a painter, after filling in parameter defaults from
 * a bit mask. A given vector is turned into a VectorPainter, which replaces any painter passed in.
 * The chosen painter then goes to N0_2.a with the description, modifier and tint; if neither a
 * vector nor a painter is given, that call is skipped.
 */
package designsystem.icon;

import B0.N0_2;
import B0.i_2;
import H9.T8_2;
import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;

import e1.d_2;

public final class IconKt {
    public static final void Icon(String contentDescription, Modifier modifier, d_2 imageVector, d1.a_2 painter, long tint, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        composer.startReplaceGroup(877010760);
        // Bits of defaults mark parameters left at their defaults: 2 for modifier, 4 for vector, 8
        // for painter and 16 for tint. For example, defaults 24 nulls the painter and consumes the
        // tint from the composer.
        if ((defaults & 2) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        d_2 imageVector2 = (defaults & 4) != 0 ? null : imageVector;
        d1.a_2 painter2 = (defaults & 8) != 0 ? null : painter;
        long tint2 = (defaults & 16) != 0 ? ((Color) composer.consume(i_2.a_5)).a : tint;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(877010760, changed, -1, "my.beeline.hub.designsystem.component.icon.Icon (Icon.kt:19)");
        }
        // The vector conversion sits in its own replace group, so its slot stays separate whether
        // or not a vector is given.
        composer.startReplaceGroup(993758819);
        VectorPainter vectorPainter = null;
        if (imageVector2 != null) {
            vectorPainter = T8_2.v(imageVector2, composer, 0);
        }
        composer.endReplaceGroup();
        // An image vector, when given, takes precedence over the painter
        if (vectorPainter != null) {
            painter2 = vectorPainter;
        }
        if (painter2 != null) {
            N0_2.a(painter2, contentDescription, modifier2, tint2, composer, ((changed << 3) & 0x3f0) | ((changed >> 3) & 0x1c00));
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }
}
