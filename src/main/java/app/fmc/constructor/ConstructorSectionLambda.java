/*
 * One class serves two composable calls, chosen by mode. Mode 0 calls
 * fmcPricePlanConstructorScreen with a translator, products state, view model and sub-account
 * callbacks, while mode 1 calls RatingCustomContent with three strings and a click handler. The
 * four Object fields are shared slots whose meaning depends on mode, and invoke casts them back to
 * the types the matching constructor stored.
 */
package app.fmc.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.screens3.SubAccountScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import rating.ui.RatingCustomContentKt;

public final class ConstructorSectionLambda implements Function2 {
    /**
     * 0 when built with the constructor-screen arguments, 1 when built with the rating arguments;
     * any other value falls into the rating branch.
     */
    public final int mode;
    public final Modifier.Companion modifier;
    public final Object host;
    public final Object state;
    public final Object viewModel;
    public final Object callbacks;

    public ConstructorSectionLambda(Translator translator, ProductsState productsState, FmcPricePlanConstructorViewModel viewModel, SubAccountScreen subAccountScreen, Modifier.Companion modifierCompanion, int changed) {
        this.mode = 0;
        this.host = translator;
        this.state = productsState;
        this.viewModel = viewModel;
        this.callbacks = subAccountScreen;
        this.modifier = modifierCompanion;
    }

    /**
     * In this mode host, state and viewModel hold the message, button text and caption strings,
     * and callbacks holds the click handler.
     */
    public ConstructorSectionLambda(String message, String buttonText, String caption, Modifier.Companion modifierCompanion, Function1 onClick, int changed) {
        this.mode = 1;
        this.host = message;
        this.state = buttonText;
        this.viewModel = caption;
        this.modifier = modifierCompanion;
        this.callbacks = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                Translator host = (Translator) this.host;
                ProductsState state = (ProductsState) this.state;
                FmcPricePlanConstructorViewModel viewModel = (FmcPricePlanConstructorViewModel) this.viewModel;
                SubAccountScreen callbacks = (SubAccountScreen) this.callbacks;
                Modifier.Companion modifier = this.modifier;
                FmcPricePlanConstructorScreenKt.fmcPricePlanConstructorScreen(host, state, viewModel, callbacks, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                String message = (String) this.host;
                String buttonText = (String) this.state;
                String caption = (String) this.viewModel;
                Modifier.Companion contentModifier = this.modifier;
                // The casts only succeed because the second constructor put strings and a
                // Function1 into these slots, so the mode and the slot contents must always match.
                Function1 onClick = (Function1) this.callbacks;
                RatingCustomContentKt.RatingCustomContent(message, buttonText, caption, contentModifier, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
