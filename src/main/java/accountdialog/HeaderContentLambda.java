package accountdialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.feature.header.api.HeaderComponent;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

/**
 * Captures every argument of AccountsDialogContent so it can be called again with the same values.
 */
public final class HeaderContentLambda implements p_2 {
    public final HeaderComponent.AccountsState accountsState;
    public final AccountsDialogBottomSheet.AccountDialogLocalization slot;
    public final Modifier.Companion modifier;
    public final l_2 onFirst;
    public final l_2 onSecond;
    public final a_2 onThird;
    public final l_2 onFourth;
    public final a_2 onFifth;
    public final a_2 onSixth;
    public final int flags;

    /**
     * The changed argument is dropped; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), while flags is forwarded
     * unchanged.
     */
    public HeaderContentLambda(HeaderComponent.AccountsState accountsState, AccountsDialogBottomSheet.AccountDialogLocalization slot, Modifier.Companion modifier, l_2 onFirst, l_2 onSecond, a_2 onThird, l_2 onFourth, a_2 onFifth, a_2 onSixth, int changed, int flags) {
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
        int t1 = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountsDialogBottomSheet.AccountDialogLocalization slot = this.slot;
        Modifier.Companion modifier = this.modifier;
        l_2 onFirst = this.onFirst;
        l_2 onSecond = this.onSecond;
        a_2 onThird = this.onThird;
        l_2 onFourth = this.onFourth;
        a_2 onFifth = this.onFifth;
        a_2 onSixth = this.onSixth;
        int flags = this.flags;
        // Argument order must match AccountsDialogContent exactly; onFirst, onSecond and onFourth
        // are l_2, the rest a_2, so a swap may still compile but call the wrong handler.
        AccountDialogBottomSheetContentKt.AccountsDialogContent(this.accountsState, slot, modifier, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, composer, t1, flags);
        return kotlin.Unit.INSTANCE;
    }
}
