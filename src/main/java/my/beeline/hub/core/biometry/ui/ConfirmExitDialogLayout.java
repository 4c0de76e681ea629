/*
 * Composable body, shared through INSTANCE, that ConfirmExitDialogComposables wraps. It reads the
 * theme's corner shape and secondary label color on each run and feeds them, with j0_2.a, into the
 * Modifier given to l0.f_2.a.
 */
package my.beeline.hub.core.biometry.ui;

import Y0.j0_2;
import Y0.j0_2$a;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.colors.LabelColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import q5.N_2;

import theme.AppTheme;

public final class ConfirmExitDialogLayout implements Function2 {
    public static final ConfirmExitDialogLayout INSTANCE = new ConfirmExitDialogLayout();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.core.biometry.ui.ComposableSingletons$ConfirmExitDialogKt.lambda$1820034471.<anonymous> (ConfirmExitDialog.kt:61)",
                        1820034471, changed, -1);
            }
            // The calls nest, so f_2.o is applied first to Modifier.Companion.a with 40 and 4,
            // then N_2.e with AppTheme.shapes(...).corner, and N_2.f last.
            Modifier modifier = N_2.f(N_2.e(androidx.compose.foundation.layout.f_2.o(Modifier.Companion.a,
                    40, 4), AppTheme.shapes(composer, 0).corner));
            LabelColors labelColors = AppTheme.colors(composer, 0).label;
            j0_2$a shape = j0_2.a;
            // The secondary label color and j0_2.a are combined with the modifier by a_2.b, and
            // the result is the only argument besides composer and 0.
            l0.f_2.a(androidx.compose.foundation.a_2.b(modifier, labelColors.secondary, shape), composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
