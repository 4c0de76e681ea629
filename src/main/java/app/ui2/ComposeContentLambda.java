/*
 * Three composable bodies share one Function2 class, picked by kind. Kind 0 reads a composable
 * from a MutableState and invokes it, kind 1 shows a translated title, and any other kind shows a
 * string in the theme's body typography and secondary label color. payload holds the branch's
 * input and is cast per branch, so a kind paired with the wrong payload type fails with
 * ClassCastException. PopupContentLambda creates kind 0 for the dropdown popup's content under key
 * 785783429, which this branch's trace event also uses.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    /**
     * A MutableState holding a composable for kind 0, a Translator for kind 1, and a String
     * otherwise.
     */
    public final Object payload;

    public ComposeContentLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object value = payload;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(785783429, changed, -1, "my.beeline.hub.designsystem.component.dropdown.ExposedDropdownMenuPopup.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropdownMenuItem.kt:308)");
                    }
                    MutableState contentState = (MutableState) value;
                    // Reading the state's value during composition subscribes this scope, so
                    // assigning a new composable to the state recomposes the popup content with
                    // it.
                    Function2 content = (Function2) contentState.getValue();
                    // The inner content always receives 0 as its change flags, so it does not
                    // inherit the outer skip information.
                    content.invoke(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-514955088, changed, -1, "my.beeline.android.syritro.features.orders.ui.datetime.SyriTroOrderDateTimeScreen.<anonymous>.<anonymous> (SyriTroOrderDateTimeScreen.kt:42)");
                    }
                    Translator tr = (Translator) value;
                    // The title is looked up through the Translator each time this body runs, so a
                    // changed translation appears on the next recomposition.
                    TextKt.Text(tr.translate("syritro.datetime.title"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-815644230, changed, -1, "my.beeline.hub.feature.b2broaming.ui.SearchCountryBottomSheetContent.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:395)");
                    }
                    String str = (String) value;
                    // Uses the same theme reads as the string branch of AddressSearchBarLambda,
                    // although the Text call below passes a different mask.
                    TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
                    long textColor = AppTheme.INSTANCE.getColors(composer, 0).getLabel().getSecondary();
                    // The mask 49146 leaves the text, color and style as supplied, while the other
                    // parameters take their defaults.
                    TextKt.Text(str, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 49146);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
