/*
 * One Function2 class serves two composable bodies, chosen by kind. Kind 0 draws the back icon
 * button of the address screen's top bar. Any other kind draws a string in the theme's body
 * typography and secondary label color. Because receiver is typed Object and cast per branch, the
 * caller must pair kind 0 with an AddressComponent and every other kind with a String.
 */
package app.address;

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import designsystem.buttons.InitiumIconButtonKt;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class AddressSearchBarLambda implements Function2 {

    /**
     * An AddressComponent for kind 0 and a String for any other kind; a mismatched pair throws
     * ClassCastException when invoked.
     */
    public final Object receiver;
    public final int kind;

    public AddressSearchBarLambda(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1464993175, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.AddressScreen.<anonymous>.<anonymous>.<anonymous> (AddressScreen.kt:103)");
                    }
                    composer.startReplaceGroup(5004770);
                    AddressComponent viewModel = (AddressComponent) receiver;
                    // The handler is rebuilt only when the view-model instance changed or nothing
                    // has been remembered yet. Recompositions therefore keep the same handler
                    // object, and the button does not see a new callback each time.
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object value = composer.rememberedValue();
                    if (viewModelChanged || value == Composer.Companion.getEmpty()) {
                        value = new BackClickHandler(viewModel);
                        composer.updateRememberedValue(value);
                    }
                    // The remembered BackClickHandler is cast to KFunction here and to Function0
                    // at the call, so it must implement both interfaces.
                    KFunction backAction = (KFunction) value;
                    composer.endReplaceGroup();
                    // The icon slot is the shared backIcon singleton from
                    // AddressScreenComposables, so no lambda is created per call for the icon.
                    InitiumIconButtonKt.InitiumIconButton((Function0) backAction, null, false, null, (Function2) AddressScreenComposables.backIcon, composer, 24576, 14);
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
                        ComposerKt.traceEventStart(1935101370, changed, -1, "my.beeline.hub.feature.geolocation.presentation.components.SearchBar.<anonymous> (ChooseCityContent.kt:140)");
                    }
                    String configurerString = (String) receiver;
                    // Typography and colors are read from the theme during composition, so the
                    // text follows theme changes on recomposition.
                    TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
                    long textColor = AppTheme.INSTANCE.getColors(composer, 0).getLabel().getSecondary();
                    TextKt.Text(configurerString, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
