/*
 * Static composable body that OnBackAlertDialogComposables wraps as DialogLambda2. It looks up a
 * string resource and passes LocalInitiumTypography to composer.m, casting the result to dn.g_2.
 * It then hands the text, a padded modifier, BaseColors.textPrimary and that object's f member to
 * Ym.d_2.b. The body runs unless the low two bits of the flags are 2 and composer.k() is true, in
 * which case composer.F() is called instead.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;

import kotlin.jvm.functions.Function2;

import gf.A_2;

public final class DialogLambda2Content implements Function2 {
    public static final DialogLambda2Content Instance = new DialogLambda2Content();

    public DialogLambda2Content() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$OnBackAlertDialogScreenKt.lambda$-1852689459.<anonymous> (OnBackAlertDialogScreen.kt:83)", -1852689459, changedFlags, -1);
            }

            Modifier modifier = PaddingKt.h(SizeKt.e(Modifier.Companion.a, 1.0f), 24, 0.0f, 2);
            String text = bc.b_2.p(composer, 2132017495);
            // composer.N(379564860) opens this lookup and composer.H() closes it. Keep the pair
            // together with the same key so that every run issues the same sequence.
            composer.N(379564860);
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)", 379564860, 0, -1);
            }
            // The cast to dn.g_2 must hold for whatever the local yields, or composition stops
            // with a ClassCastException.
            final dn.g_2 typography = (dn.g_2) composer.m(InitiumTypographyKt.getLocalInitiumTypography());
            if (ComposerKt.h()) {
                ComposerKt.k();
            }

            composer.H();
            // The call has the same shape as DialogLambda1's, but the colour, the style and the
            // twelfth argument differ: 1 here against 2 there.
            Ym.d_2.b(text, modifier, designsystem.tabs.BaseColors.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.f, composer, 48, 3120, 55288);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
