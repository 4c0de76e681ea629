/*
 * One Function2 stores three generic slots, an enabled flag, a modifier and change flags, and
 * replays one of two composable calls by kind. Kind 0 calls AddressButton with a Function0 and two
 * strings; any other kind calls BalanceLines with three BalanceRowUiState rows. The stored fields
 * are passed straight through, so an instance captures one call's arguments for a later
 * invocation.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import balance.widgets.BalanceLinesKt;
import balance.widgets.BalanceRowUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaggedDropdownLambda implements Function2 {

    /**
     * A Function0 for kind 0 and the base row otherwise; the type is checked only by the cast at
     * invoke time.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final int kind;
    public final Modifier modifier;
    /**
     * Change flags of the captured call. Each branch ORs 1 into them before updateChangedFlags;
     * for example, 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    public TaggedDropdownLambda(Object first, Object second, Object third, boolean enabled, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                int value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean enabledFlag = enabled;
                Modifier mod = this.modifier;

                Function0 function0 = (Function0) first;
                String s1 = (String) second;
                String s2 = (String) third;
                AddressScreenKt.AddressButton(function0, s1, s2, enabledFlag, mod, composer, value);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                int value = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The first, second and third slots map in order to the base, debt and balance
                // rows.
                BalanceRowUiState baseRow = (BalanceRowUiState) first;
                BalanceRowUiState debtRow = (BalanceRowUiState) second;
                BalanceRowUiState balanceRow = (BalanceRowUiState) third;
                boolean enabledFlag = enabled;
                Modifier mod = this.modifier;
                BalanceLinesKt.BalanceLines(baseRow, debtRow, balanceRow, enabledFlag, mod, composer, value, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
