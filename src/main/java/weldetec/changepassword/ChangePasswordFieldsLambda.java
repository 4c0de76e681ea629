/*
 * Re-runs WeldeTecChangePasswordScreenKt.PasswordInputRepeat with the captured screen state,
 * new-password step, presenter and boolean. This lets the repeat-password input be recomposed with
 * the arguments of its first call.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangePasswordFieldsLambda implements Function2 {
    public final int flags;
    public final ChangePasswordPresenter.ChangePasswordState state;
    /**
     * A boolean despite its name; it is passed as the fourth argument of PasswordInputRepeat.
     */
    public final boolean stateHolder;
    public final ChangePasswordPresenter viewModel;
    public final ChangePasswordPresenter.ChangePasswordState.ChangePasswordStep.EnterNewPasswordStep enterNewPasswordStep;

    public ChangePasswordFieldsLambda(ChangePasswordPresenter.ChangePasswordState state, ChangePasswordPresenter.ChangePasswordState.ChangePasswordStep.EnterNewPasswordStep enterNewPasswordStep, ChangePasswordPresenter viewModel, boolean stateHolder, int flags) {
        this.state = state;
        this.enterNewPasswordStep = enterNewPasswordStep;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags gain bit 1, so a stored 0 becomes 1 and a stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WeldeTecChangePasswordScreenKt.PasswordInputRepeat(this.state, this.enterNewPasswordStep, this.viewModel, this.stateHolder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
