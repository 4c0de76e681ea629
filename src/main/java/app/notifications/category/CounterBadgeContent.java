/*
 * Draws one text label for a counter badge as a Compose content lambda that takes a Composer and
 * an int change mask. The constructor fixes the text. Each invoke either takes the $composer.F()
 * path or calls TextKt.Text. That call gets a modifier built from NotificationCategoryContentKt
 * spacing values, a typography style and a label colour, both read from AppTheme for the current
 * composer.
 */
package app.notifications.category;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import B1.M_2;

import app.theme.colors.LabelOnColors;

import kotlin.Unit;

import app.designsystem.text.TextKt;

import theme.AppTheme;

import kotlin.jvm.functions.Function2;

public final class CounterBadgeContent implements Function2 {

    public final String text;

    public CounterBadgeContent(final String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // When the low two bits of $changed are exactly 2 (for example $changed = 2) and
        // $composer.k() returns true, the body is replaced by $composer.F(). With $changed = 3 the
        // masked value is 3, so the text is drawn whatever k() returns.
        if (($changed & 3) == 2 && $composer.k()) {
            $composer.F();
        } else {
            // ComposerKt.l here and ComposerKt.k at the end are both gated on ComposerKt.h(), so
            // they run as a pair.
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.notificationlist.component.CounterBadge.<anonymous>.<anonymous> (NotificationCategoryContent.kt:159)", 1018543574, $changed, -1);
            }
            Modifier.Companion companion = Modifier.Companion.a;
            // dividerWidth is shared with the rest of NotificationCategoryContentKt, so changing
            // it there also changes this badge's modifier.
            final float dividerWidth = NotificationCategoryContentKt.dividerWidth;
            final Modifier itemModifier = PaddingKt.g(companion, NotificationCategoryContentKt.itemSpacing, dividerWidth);
            final M_2 smallBoldPrimary = AppTheme.typography($composer, 0).smallBoldPrimary;
            final LabelOnColors counterTextLabel = AppTheme.colors($composer, 0).label.onColors;
            // Only the text, modifier, colour, style and composer are given explicitly; every
            // other argument is zero, null or false.
            TextKt.Text(
                this.text,
                itemModifier,
                counterTextLabel.color,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                smallBoldPrimary,
                $composer,
                0,
                0,
                65528
            );
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        // Unit is returned on both paths, so callers cannot tell a skipped pass from a drawn one.
        return Unit.INSTANCE;
    }
}
