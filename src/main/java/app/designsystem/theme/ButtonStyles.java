/*
 * Builds button styling values once, when the class loads: a static composition local whose
 * default comes from a ButtonStyleFactory, and two font families. The static initializer sets all
 * three fields before any read can see them.
 */
package app.designsystem.theme;

import androidx.compose.ui.text.font.FontWeight;
import F1.J_2;
import F1.u_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ButtonStyles {
    public static final ProvidableCompositionLocal localButtonStyle;
    public static final u_2 primaryFontFamily;
    public static final u_2 secondaryFontFamily;

    static {
        buttons.ButtonStyleFactory buttonStyleFactory = new buttons.ButtonStyleFactory(4);
        localButtonStyle = CompositionLocalKt.staticCompositionLocalOf(buttonStyleFactory);
        J_2 firstFont = Dc.b_2.c(2131296260, FontWeight.b, 12);
        FontWeight weight = FontWeight.d;
        // The primary family combines two fonts, firstFont and a second one built with weight; the
        // secondary family is built from a single font that also uses weight.
        primaryFontFamily = Db.a_2.b(firstFont, Dc.b_2.c(2131296261, weight, 12));
        secondaryFontFamily = Db.a_2.b(Dc.b_2.c(2131296258, weight, 12));
    }
}
