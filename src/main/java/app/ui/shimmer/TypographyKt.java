/*
 * Sets up theme type. It builds a composition local whose default is an AlneviaTypography from
 * LocalProviderFactory(0), and two font families from font resources. A helper copies a TextStyle
 * with a centered LineStyle.
 */
package app.ui.shimmer;

import androidx.compose.ui.text.TextStyle;

import app.font.Font;
import app.font.FontFamily;
import app.font.FontStyleSet;
import app.fontfamily.FontFamilies;
import app.fontres.UserActivityEntry;
import app.textstyle.LineStyle;

import androidx.compose.runtime.m1_2;

public final class TypographyKt {
    public static final FontFamily bodyStyle;
    public static final m1_2 localStyle;
    public static final FontFamily titleStyle;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(0);
        localStyle = new m1_2<>(factory);
        Font regularFont = UserActivityEntry.font(2131296260, FontStyleSet.regular, 12);
        FontStyleSet emphasized = FontStyleSet.emphasized;
        // bodyStyle combines a regular and an emphasized font, while titleStyle below has only the
        // emphasized one.
        bodyStyle = FontFamilies.familyOf(regularFont, UserActivityEntry.font(2131296261, emphasized, 12));
        titleStyle = FontFamilies.familyOf(UserActivityEntry.font(2131296258, emphasized, 12));
    }

    public static final TextStyle withDefaultStyle(final TextStyle style) {
        return TextStyle.copy(style, 0L, 0L, null, null, 0L, 0L, null, new LineStyle(LineStyle.Alignment.center, 0), 15728639);
    }
}
