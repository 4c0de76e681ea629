/*
 * Turns stored arguments into a Compose content callback that takes a Composer and a changed
 * value. Kind selects what it redraws: the accounts dialog title for kind 0, or the payment order
 * header for any other kind. Each constructor fixes kind and fills tag, action and modifier with
 * types that fit its branch. invoke casts the composer, checks that the changed value is an
 * Integer, builds a new mask from a fixed constant through RecomposeScopeImplKt.updateChangedFlags
 * and returns Unit.
 */
package accountdialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import payment.ui.PaymentOrderHeaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * The four-argument constructor sets this to 0 and the one taking a ComposableLambdaImpl sets
     * it to 1; nothing else writes it.
     */
    public final int kind;
    public final kotlin.Function action;
    public final String tag;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; the call site passes its own value to RecomposeScopeImplKt.updateChangedFlags instead.
     */
    public ComposeActionLambda(int changed, Modifier modifier, String tag, Function0 action) {
        this.kind = 0;
        this.action = action;
        this.tag = tag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Kind 0 casts action to Function0, kind 1 to ComposableLambdaImpl and modifier to Modifier.Companion, so
        // swapping constructors fails with ClassCastException.
        switch (kind) {
            case 0: {
                int t = RecomposeScopeImplKt.updateChangedFlags(385);
                String tag = this.tag;
                AccountDialogBottomSheetContentKt.AccountsDialogTitle(modifier, tag, (Function0) this.action, composer, t);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int t = RecomposeScopeImplKt.updateChangedFlags(49);
                PaymentOrderHeaderKt.PaymentOrderHeader(this.tag, (kotlin.jvm.functions.Function3) this.action, (Modifier.Companion) modifier, composer, t, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ComposeActionLambda(String tag, ComposableLambdaImpl action, Modifier.Companion modifier, int changed) {
        this.kind = 1;
        this.tag = tag;
        this.action = action;
        this.modifier = modifier;
    }
}
