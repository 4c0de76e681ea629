/*
 * Restart lambdas that re-call either the address SearchBar or a roaming price info row with
 * captured arguments. Each constructor fixes kind, and invoke casts the shared argument and
 * modifier fields back to the target's types.
 */
package address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import my.beeline.hub.feature.torlanix.screen.address.component.AddressBottomSheetComponentKt;
import roaming.ui.B2BRoamingScreenContentKt;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Object argument;
    public final String secondText;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int kind;

    /**
     * Kind 1: the parameters arrive in text, secondText, argument order, and argument is a String.
     */
    public TextLambda(String text, String secondText, String argument, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.secondText = secondText;
        this.argument = argument;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: argument is a Function1, and the modifier must be the Modifier companion because
     * invoke casts it to that type.
     */
    public TextLambda(String text, kotlin.jvm.functions.Function1 argument, String secondText, androidx.compose.ui.Modifier.Companion modifierCompanion, int changedFlags) {
        this.kind = 0;
        this.text = text;
        this.argument = argument;
        this.secondText = secondText;
        this.modifier = modifierCompanion;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The lowest changed bit is ORed in before updateChangedFlags, and a trailing 0
                // fills SearchBar's last int.
                AddressBottomSheetComponentKt.SearchBar(this.text, (kotlin.jvm.functions.Function1) this.argument, this.secondText, (androidx.compose.ui.Modifier.Companion) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Any kind other than 0 reaches here, with argument cast to String.
                B2BRoamingScreenContentKt.RoamingServicePriceInfo(this.text, this.secondText, (String) this.argument, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
