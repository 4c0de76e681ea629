/*
 * Captures the accounts state, a localization slot, a modifier and six event handlers, and replays
 * them as a Compose callback that takes a Composer and a changed value. invoke copies each field
 * into a local and calls AccountDialogBottomSheetContentKt.AccountsDialogContent with the
 * composer, a mask from RecomposeScopeImplKt.updateChangedFlags and the stored flags, then returns
 * Unit. All fields are final, so every invocation draws with the arguments given at construction.
 */
package accountdialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.header.api.HeaderComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContentLambda implements Function2 {
    public final HeaderComponent.AccountsState accountsState;
    public final AccountsDialogBottomSheet.AccountDialogLocalization slot;
    public final Modifier.Companion modifier;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function0 onThird;
    public final Function1 onFourth;
    public final Function0 onFifth;
    public final Function0 onSixth;
    /**
     * Passed through as the last argument of AccountsDialogContent, kept apart from the changed
     * mask built in invoke.
     */
    public final int flags;

    /**
     * The changed argument is dropped; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), while flags is forwarded
     * unchanged.
     */
    public HeaderContentLambda(HeaderComponent.AccountsState accountsState, AccountsDialogBottomSheet.AccountDialogLocalization slot, Modifier.Companion modifier, Function1 onFirst, Function1 onSecond, Function0 onThird, Function1 onFourth, Function0 onFifth, Function0 onSixth, int changed, int flags) {
        this.accountsState = accountsState;
        this.slot = slot;
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // changedObj has no part in this value; its only use above is the Integer cast, which
        // throws NullPointerException on null and ClassCastException on any other type.
        int t1 = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountsDialogBottomSheet.AccountDialogLocalization slot = this.slot;
        Modifier.Companion modifier = this.modifier;
        Function1 onFirst = this.onFirst;
        Function1 onSecond = this.onSecond;
        Function0 onThird = this.onThird;
        Function1 onFourth = this.onFourth;
        Function0 onFifth = this.onFifth;
        Function0 onSixth = this.onSixth;
        int flags = this.flags;
        // Argument order must match AccountsDialogContent exactly; onFirst, onSecond and onFourth
        // are Function1, the rest Function0, so a swap may still compile but call the wrong handler.
        AccountDialogBottomSheetContentKt.AccountsDialogContent(this.accountsState, slot, modifier, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, composer, t1, flags);
        return kotlin.Unit.INSTANCE;
    }
}
