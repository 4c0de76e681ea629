/*
 * Runs one of several actions on a single compose state, picked by the mode. It can return the
 * state's string or its Boolean, set it to false or to null, or build a new string state seeded
 * from the payment view's initial account.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.payment.lifecycle.PaymentView;

import androidx.compose.runtime.SnapshotStateKt;

public final class StateResetAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int mode;

    public StateResetAction(androidx.compose.runtime.MutableState dpState, int i) {
        this.mode = i;
        this.state = dpState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (String) this.state.getValue();
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                String str = ((PaymentView.State) this.state.getValue()).getInitialAccount();
                // A missing initial account becomes an empty string, so the new state never holds
                // null.
                if (str == null) {
                    str = "";
                }
                // With structural equality, writing a string equal to the current one does not
                // count as a change.
                return SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
