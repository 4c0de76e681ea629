/*
 * Composable text bodies for search-related headers, chosen by kind. Kind 0 draws the stored text
 * with the theme's body typography tinted in the secondary label color. Any other kind draws the
 * same text with the secondary label color passed directly and no style. Both branches follow the
 * same skip rule on the changed flags given as invoke's second argument.
 */
package address;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import B1.M_2;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import app.theme.ThemeLocals;
import theme.AppThemeKt;
import app.theme.colors.MainColors;
import app.theme.colors.LabelColors;
import kotlin.Unit;

public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 picks the styled body text, and every other value picks the plainly colored one.
     */
    public final int kind;
    public final String text;

    public SearchBarLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer textComposer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipped only when the low two bits of the flags equal 2 and the composer allows
                // skipping; low bits 0, 1 or 3 always draw.
                if ((intValue & 3) != 2 || !textComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1094759081, intValue, -1, "my.beeline.hub.feature.torlanix.screen.address.component.SearchBar.<anonymous> (AddressBottomSheetComponent.kt:130)");
                    }
                    // The color is carried inside the style copy built by M_2.a from the body
                    // typography, while Text's own color argument stays 0L.
                    TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, M_2.a(AppTheme.INSTANCE.getTypography(textComposer, 0).getBody(), AppTheme.colors(textComposer, 0).getLabel().getSecondary(), 0L, null, null, 0L, 0L, null, null, 16777214), textComposer, 0, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    textComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(838669205, intValue2, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionBottomSheetHeader.<anonymous>.<anonymous> (AddressSelectionBottomSheet.kt:229)");
                    }
                    // Theme colors read inline from the composition local.
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    // Only the secondary label color is taken from the consumed colors.
                    LabelColors labelColors = colors.getLabel();
                    // Unlike kind 0, the color goes in Text's color argument and the style slot is
                    // null.
                    TextKt.Text(this.text, null, labelColors.getSecondary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
