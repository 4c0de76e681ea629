/*
 * A two-way Function2 chosen by classId. Id 0 re-runs the change-password PasswordInput with the
 * state, the new-password step and the presenter. Any other id re-runs
 * PriceBlockKt.costCashbackBlock with a callback, a cashback model and a modifier. Both branches
 * derive their changed mask from the same stored changedFlags.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.shop.model.CostCashbackModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import tariff.component.PriceBlockKt;

public final class SwitchedComposableLambda implements Function2 {
    public final int classId;
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchedComposableLambda(Object first, Object second, Object third, int changedFlags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        // Only 0 is matched; every other id, including 1, takes the price-block path, so the
        // stored objects must follow the argument order of costCashbackBlock.
        switch (id) {
            case 0:
                // intValue and getClass differ only in form; both check the argument and then drop
                // it.
                num.intValue();
                // Stored changedFlags of 2 become 3 here, and the same rule applies in the default
                // branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WeldeTecChangePasswordScreenKt.PasswordInput((ChangePasswordPresenter.ChangePasswordState) this.first, (ChangePasswordPresenter.ChangePasswordState.ChangePasswordStep.EnterNewPasswordStep) this.second, (ChangePasswordPresenter) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PriceBlockKt.costCashbackBlock((Function1) this.first, (CostCashbackModel) this.second, (Modifier) this.third, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
