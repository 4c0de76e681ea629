/*
 * Holds the arguments of a CancelOrderBottomSheet call and replays that call when Compose invokes
 * this Function2 with a Composer. invoke passes the text, locale, label, modifier and both
 * callbacks in constructor order. The flags are derived from the constant 1, so the call is forced
 * to run.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Locale;

public final class OrderDetailsTextLambda implements Function2 {
    public final String text;
    public final Locale locale;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public OrderDetailsTextLambda(String text1, Locale locale1, String label1, Modifier modifier1, Function0 onClick1, Function0 onDismiss1, int changedFlags) {
        this.text = text1;
        this.locale = locale1;
        this.label = label1;
        this.modifier = modifier1;
        this.onClick = onClick1;
        this.onDismiss = onDismiss1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer plays no part in the flags. A fixed 1 is converted instead, which
        // sets only the force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String text1 = this.text;
        Locale locale1 = this.locale;
        String label1 = this.label;
        Function0 onClick1 = this.onClick;
        Function0 onDismiss1 = this.onDismiss;
        // onClick is passed before onDismiss, the same order in which the constructor receives
        // them.
        WeldeTecOrderDetailsContentKt.CancelOrderBottomSheet(text1, locale1, label1, this.modifier, onClick1, onDismiss1, composer, changed);
        return Unit.INSTANCE;
    }
}
