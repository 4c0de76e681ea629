/*
 * Dispatches one composable body among five render paths chosen by index, all sharing one Object
 * target and one modifier. invoke casts target to the type that the index implies and passes the
 * composer along, ignoring its integer argument.
 */
package roaming2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.b2broaming.ui.productDetails.DefaultB2BRoamingDetailsComponent;
import kotlin.jvm.functions.Function2;

import elroVex.ui.settings.SettingsSelectServicesScreenKt;

import kotlin.Unit;

import chat.component.MessagesNotFoundKt;

import onboarding.languagechooser.DefaultLanguageChooserComponent;

import syrilix.DefaultSyriLixComponent;

import showcase.favorites.DefaultEditTopActionsComponent;

public final class ProductDetailsLambda implements Function2 {
    public final int index;
    public final Object target;
    public final Modifier modifier;

    public ProductDetailsLambda(Object obj, Modifier modifier, int i, int i2) {
        // Index comes from the last constructor argument and is not checked. A value that
        // disagrees with target's real type throws ClassCastException in invoke.
        this.index = i2;
        this.target = obj;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // index selects what kind of object target is and how it is rendered
        switch (this.index) {
            case 0:
                ((DefaultB2BRoamingDetailsComponent) this.target).renderContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Cases 0, 1 and the default call renderContent on a component with the same fixed
            // flags, while cases 2 and 3 pass target as an argument to a screen function.
            case 1:
                ((DefaultLanguageChooserComponent) this.target).renderContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                SettingsSelectServicesScreenKt.CatalogSelectServiceScreen((DefaultEditTopActionsComponent) this.target, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // Here target must be a String, not a component.
                MessagesNotFoundKt.messagesNotFoundComponent((String) this.target, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers index 4 and every other value outside 0 to 3, including negatives.
            default:
                ((DefaultSyriLixComponent) this.target).renderContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
