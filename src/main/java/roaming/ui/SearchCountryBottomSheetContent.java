/*
 * Draws a tappable cross icon for the country search sheet, but only while the query text is
 * non-empty; with an empty query nothing is drawn. The icon is size 20 and tinted with the theme's
 * getTretiary label colour. A tap runs a remembered ActionLambda built from the country callback,
 * the number 2 and the query holder. Because the query is read during composition, typing the
 * first character or removing the last one adds or removes the icon.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import designsystem.icon.IconKt;
import weldetec.changepassword.ActionLambda;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import theme.AppThemeKt;

public final class SearchCountryBottomSheetContent implements Function2 {

    /**
     * Text the icon depends on. Its length decides whether anything is drawn.
     */
    public final MutableState<String> $query;

    /**
     * Passed into ActionLambda together with the query. This class never calls it directly.
     */
    public final Function1<String, Unit> $onCountrySelected;

    public SearchCountryBottomSheetContent(MutableState mutableState, Function1 function1) {
        this.$query = mutableState;
        this.$onCountrySelected = function1;
    }

    public final Unit invoke(Composer composer, int i) {
        // Tests the skip case first, the reverse order of the other lambdas here, with the same
        // effect.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-145098101, i, -1, "my.beeline.hub.feature.b2broaming.ui.SearchCountryBottomSheetContent.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:410)");
            }
            // For example, "" draws no icon, while "a" draws it.
            if (this.$query.getValue().length() > 0) {
                Modifier modifierM = SearchCountryModifiers.size(Modifier.Companion, 20);
                composer.startReplaceGroup(-1633490746);
                // Only the callback instance is checked. The query holder is not part of the
                // check, so the remembered action keeps the holder it was built with.
                boolean zM = composer.changedInstance(this.$onCountrySelected);
                Object objY = composer.rememberedValue();
                if (zM || objY == Composer.Companion.getEmpty()) {
                    objY = new ActionLambda(this.$onCountrySelected, 2, this.$query);
                    composer.updateRememberedValue(objY);
                }
                composer.endReplaceGroup();
                // Clickable is applied after size, so the tap area is the size-20 box.
                Modifier modifierB = SearchCountryModifiers.clickable(modifierM, (Function0) objY);
                Painter crossDefaultOutlined = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0);
                composer.startReplaceGroup(-570432651);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // Reads the current theme's colours at this point, so the tint follows whichever
                // theme encloses the icon.
                MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                IconKt.Icon(null, modifierB, crossDefaultOutlined, null, colors.getLabel().getTretiary(), composer, 6, 8);
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
