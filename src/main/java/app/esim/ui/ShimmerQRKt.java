/*
 * Draws a QR placeholder. A gradient spec is built from three M_2 values and a progress value, and
 * the painter decides the output: with no painter, the spec is applied to the modifier; otherwise
 * the painter is drawn over a background that uses the theme's medium shape. On exit it hands a
 * ShimmerQRContent to the scope returned by comp.Y(), so the same call can be repeated.
 */
package app.esim.ui;

import Y0.M_2;
import Y0.a0_2;
import Y0.r_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.y0_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;

import e0.D_2;
import e0.L_2;
import e0.P_2;
import e0.Z_2;
import e0.m_2;

import f0.W_2;

import java.util.List;

import app.designsystem.theme.Shapes;
import app.designsystem.theme.ThemeDefaults;

public final class ShimmerQRKt {

    public static final void ShimmerQR(r_2 painter, Modifier modifier, boolean enabled, Composer c, int changed) {
        ComposerImpl comp = c.j(826436900);

        // mask1 is 4 when comp.A(painter) is true and 2 otherwise; 0x180 is then always added.
        int mask1 = (comp.A(painter)) ? 0x4 : 2;

        int totalChanged = mask1 | changed | 0x180;
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0 clear. For
        // example, changed 0x10 with mask1 2 gives 0x192, masked to 0x92, so comp.k() alone
        // decides; changed 0x11 gives 0x93 and the body always runs.
        if ((totalChanged & 0x93) == 146 && comp.k()) {
            comp.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.esim.qr.component.ShimmerQR (ShimmerQR.kt:19)", 826436900, totalChanged, -1);
            }

            // The outer values use 0.6 and the middle one uses 0.2, each applied to M_2.e, so the
            // list runs base, shimmer, base.
            long base = M_2.b(M_2.e, 0.6f);
            long shimmer = M_2.b(M_2.e, 0.2f);
            long base2 = M_2.b(M_2.e, 0.6f);

            List list = hf.n_2.R(new M_2[]{
                    new M_2(base),
                    new M_2(shimmer),
                    new M_2(base2)
            });

            L_2.a_2 progress = P_2.a(
                    P_2.c(6, "", comp, 0),
                    0.0f,
                    1000.0f,
                    m_2.a(m_2.d(1000, 0, D_2.a, 2), Z_2.Reverse, 0L, 4),
                    "",
                    comp,
                    29112,
                    0);

            float start = ((Number) ((a1_2) progress.d).getValue()).floatValue();
            float dist = ((Number) ((a1_2) progress.d).getValue()).floatValue();

            // Both coordinates of the gradient end point packed into one long
            long spec = (long) Float.floatToRawIntBits(start) << 32
                    | Float.floatToRawIntBits(dist) & 0xFFFFFFFFL;

            // spec carries start in the high 32 bits and dist in the low 32. Masking with
            // 0xFFFFFFFFL stops a negative low value such as -1.0f (bits 0xBF800000) from
            // sign-extending over the high half.
            a0_2 spec2 = new a0_2(list, null, 0L, spec, 0);

            // Each branch opens with its own key through N and closes with W(false); the painter
            // branch nests a second N and W pair around the shapes lookup, so the calls stay
            // balanced.
            if (painter == null) {
                comp.N(1630063931);
                Modifier morph = BackgroundKt.a(modifier, spec2, null, 6);
                l0.f_2.a(morph, comp, 0);
                comp.W(false);
            } else {
                comp.N(1630174415);
                long seed2 = M_2.i;

                comp.N(-125588833);
                if (ComposerKt.h()) {
                    ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-shapes> (InitiumTheme.kt:111)", -125588833, 0, -1);
                }
                // Shapes are read through ThemeDefaults.defaultComposition; their medium entry
                // feeds the background below.
                Shapes theme = (Shapes) comp.m(ThemeDefaults.defaultComposition);
                if (ComposerKt.h()) {
                    ComposerKt.k();
                }
                comp.W(false);

                Modifier shape = BackgroundKt.b(modifier, seed2, theme.medium);
                // Only bits 1 to 3 of totalChanged (mask 0xE), where mask1 put the painter's flag,
                // are forwarded, with 0x30 added.
                W_2.c(painter, shape, comp, 0x30 | (totalChanged & 0xE));
                comp.W(false);
            }

            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            enabled = true;
        }

        // If comp.Y() returns null, nothing is registered to repeat this call.
        y0_2 result = comp.Y();
        if (result != null) {
            result.d = new ShimmerQRContent(
                    painter,
                    modifier,
                    enabled,
                    changed);
        }
    }

}
