/*
 * A single Function0 class whose invoke runs one of five actions, chosen by the classId given at
 * construction. target and state0 are untyped, and each branch casts them to the types it needs,
 * so a wrong pairing of id and objects fails with a ClassCastException only when invoke runs.
 * Every branch returns Unit.
 */
package weldetec.changepassword;

import androidx.compose.runtime.MutableState;
import app.dashboard.TariffCategory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.di5.DashboardView;
import kotlin.Unit;
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.PaymentsQuickActionsComponent;

public final class ActionLambda implements Function0 {
    public final int classId;
    public final Object state0;
    public final Object target;

    public ActionLambda(Object target, int classId, Object state0) {
        this.classId = classId;
        this.target = target;
        this.state0 = state0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 are matched explicitly; any other value, negative ones included, falls to the
        // dashboard branch.
        switch (this.classId) {
            // The boolean state is set before validateAndSubmit, so it is already true while the
            // submission runs.
            case 0:
                ((MutableState) this.state0).setValue(Boolean.TRUE);
                ((ChangePasswordPresenter) this.target).validateAndSubmit();
                return Unit.INSTANCE;
            case 1:
                PaymentsQuickActionsComponent.PaymentsQuickActionType quickButtonType = ((PaymentsQuickActionsComponent.PaymentsQuickButtonInfo) this.state0).getType();
                ((Function1) this.target).invoke(quickButtonType);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.state0;
                // Clears the text state and then reads it back, so the callback receives the empty
                // string just written.
                mutableState.setValue("");
                String value = (String) mutableState.getValue();
                ((Function1) this.target).invoke(value);
                return Unit.INSTANCE;
            // Sends null to the callback first and only then runs the second function.
            case 3:
                ((Function1) this.target).invoke(null);
                ((Function0) this.state0).invoke();
                return Unit.INSTANCE;
            default:
                TariffCategory tariffCategory = ((DashboardView.DashboardState) ((MutableState) this.state0).getValue()).getType();
                ((DashboardView) this.target).showDetails(tariffCategory);
                return Unit.INSTANCE;
        }
    }
}
