/*
 * Re-invokes the address-selection sheet header with a stored title, subtitle, hint, click
 * handler, value-change handler and modifier. The changed value given to the constructor is
 * dropped, and invoke always passes the same fixed flag constant through updateChangedFlags.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledInputLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    /**
     * Both handlers are forwarded as given; this class never calls them itself.
     */
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Modifier modifier;

    public TitledInputLambda(String title, String subtitle, String hint, Function0 onClick, Function1 onValueChange, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The incoming flags argument is cast and ignored; only the constant here reaches the
        // header.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(221185);
        String subtitle = this.subtitle;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        AddressSelectionBottomSheet.addressSelectionHeader(this.title, subtitle, this.hint, this.onClick, onValueChange, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
