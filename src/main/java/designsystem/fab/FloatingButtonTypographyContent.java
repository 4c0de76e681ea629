package designsystem.fab;

import B1.M_2;
import app.designsystem.text.TextKt;
import app.designsystem.theme.Typography;
import app.designsystem.theme.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import chatlist.ui.ChatsListSingletons;

/**
 * Renders the button label with the theme's button text style.
 */
public final class FloatingButtonTypographyContent implements uf.p_2 {
    public FloatingButtonTypographyContent() {
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        // Skips when nothing changed and skipping is allowed.
        if ((i & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.component.floatingButton.FloatingActionButton.<anonymous> (FloatingActionButton.kt:42)", -587459177, i, -1);
            }
            // The group around reading the typography local must be closed by H before content is
            // emitted.
            composer.N(379564860);
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)", 379564860, 6, -1);
            }
            Typography typography = (Typography) composer.m(TypographyKt.LocalTypography);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            composer.H();
            M_2 button = typography.button;
            L0.b_2 content = ChatsListSingletons.composableContent;
            // Wraps the label content in a keyed composable so it inherits the button text style.
            TextKt.ProvideTextStyle(button, L0.e_2.c(516863880, composer, new FloatingButtonLabelContent()), composer, 48);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return gf.A_2.a;
    }
}
