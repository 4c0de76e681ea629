/*
 * Installs the theme around composed content. It picks a light or dark palette from the holder and
 * gathers four values: typography, palette, a default local and a ripple. Each is bound with b on
 * its local, and the array is passed with a ThemeWrapperContent lambda to w_2.b under key
 * -56579827, the same key ThemeWrapperContent traces with. On either branch, a non-null Y() scope
 * gets a ThemeContentLambda holding the same holder, and its invoke calls this method again.
 */
package app.ui.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.y0_2;

import app.theme.colors.MainColors;
import app.hitter.screen.ScreenLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambdas.ComposableLambdaFactory;
import app.material.RippleKt;
import app.theme2.ThemeTokens;

import kotlin.NoWhenBranchMatchedException;

public final class AlneviaMusicThemeKt {
    public static final void AlneviaMusicTheme(final PricePlanPaymentHolder holder, Composer $composer, final int $changed) {
        ComposableLambda content = ScreenLambdas.content;
        ComposerImpl composer = $composer.j(1716143181);
        // Bit 4 is set when composer.M(holder) is true, else bit 2. Example: M false with $changed
        // 16 gives 18, and 18 & 19 is 18, so the body runs only if k() is false. With $changed 0,
        // n2 is 2 and the body runs.
        int n2 = (composer.M(holder) ? 4 : 2) | $changed;
        if ((n2 & 19) != 18 || !composer.k()) {
            composer.w0();
            if (($changed & 1) != 0 && !composer.f0()) {
                composer.F();
            }
            composer.X();
            if (ComposerKt.h()) {
                ComposerKt.l("kz.alnevia.uikit.theme.AlneviaMusicTheme (AlneviaMusicTheme.kt:22)", 1716143181, n2, -1);
            }
            w0_2 typographyValue = TypographyKt.localStyle.b(new AlneviaTypography(0));
            m1_2 compositionLocal = ThemeTokens.LocalPalette;
            MainColors color;
            // Any holder other than LIGHT or DARK throws NoWhenBranchMatchedException; a null
            // holder makes the enum switch itself throw NullPointerException.
            switch (holder) {
                case LIGHT:
                    color = ThemeTokens.lightPalette;
                    break;
                case DARK:
                    color = ThemeTokens.darkPalette;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            w0_2[] w0_2Arr = new w0_2[] {typographyValue, compositionLocal.b(color), DefaultLocalsKt.defaultLocal.b(new ActivateViewModel(0)), androidx.compose.foundation.j.a_5.b(RippleKt.ripple(7, 0L, false))};
            w_2.b(w0_2Arr, ComposableLambdaFactory.create(-56579827, composer, new ThemeWrapperContent()), composer, 56);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        y0_2 scope = composer.Y();
        if (scope != null) {
            scope.d = new ThemeContentLambda(holder, $changed);
        }
    }
}
