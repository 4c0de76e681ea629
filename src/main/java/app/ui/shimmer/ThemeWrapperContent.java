/*
 * Sets the text style and content color for the theme's content, then runs ThemeLocalsContent. The
 * current text style is merged with the theme typography's body style, and the label primary color
 * is taken from the theme colors. Each value is bound with b on two locals: TextKt.localTextStyle
 * and TextStyleLocal.local for the style, ContentColorKt.localContentColor and
 * ContentColorLocal.local for the color. The four results go to w_2.b.
 */
package app.ui.shimmer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.J_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.runtime.w_2;

import app.theme.colors.LabelColors;
import kotlin.jvm.functions.Function2;
import app.di.modules.ContentColorLocal;
import app.di.modules.TextStyleLocal;
import app.graphics.Color2;
import app.hitter.screen.ScreenLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import app.material.ContentColorKt;
import app.material.TextKt;
import app.misc.UiHelpers;

import androidx.compose.ui.text.TextStyle;

public final class ThemeWrapperContent implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer m = (Composer) p1;
        int n = ((Number) p2).intValue();
        if ((n & 3) == 2 && m.k()) {
            m.F();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-56579827, n, -1, "kz.alnevia.uikit.theme.AlneviaMusicTheme.<anonymous> (AlneviaMusicTheme.kt:32)");
            }
            J_2 localTextStyle = TextKt.localTextStyle;
            // The style read through m.m is fetched before the new values are bound; in
            // TextStyle.merge, properties the body style specifies override the outer ones.
            TextStyle textStyle = ((TextStyle) m.m(localTextStyle)).merge(UiHelpers.getTypography(m, 6).body);
            J_2 localContentColor = ContentColorKt.localContentColor;
            LabelColors labelColors = UiHelpers.getColors(m, 6).label;
            w0_2 contentColorValue = localContentColor.b(new Color2(labelColors.primary));
            w0_2 textStyleValue = localTextStyle.b(textStyle);
            J_2 designContentColor = ContentColorLocal.local;
            // Both color locals take label.primary, each from its own getColors call.
            LabelColors labelColors2 = UiHelpers.getColors(m, 6).label;
            w0_2[] values = {contentColorValue, textStyleValue, designContentColor.b(new Color2(labelColors2.primary)), TextStyleLocal.local.b(textStyle)};
            ComposableLambda content = ScreenLambdas.content;
            // Key 1741397453 matches the trace key inside ThemeLocalsContent.
            w_2.b(values, ComposableLambdaKt.rememberComposableLambda(1741397453, true, new ThemeLocalsContent(), m, 54), m, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
