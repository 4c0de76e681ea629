/*
 * Wraps an action so that, after it runs, a long state is set to a fixed value captured at
 * construction. If the action throws, the state is not updated.
 */
package weldetec.changepassword;

import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SequencedAction implements Function0 {
    public final Function0 action;
    public final MutableLongState recomposeScope;
    public final long version;

    public SequencedAction(Function0 action, MutableLongState recomposeScope, long version) {
        this.action = action;
        this.recomposeScope = recomposeScope;
        this.version = version;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        // Written after the action, so readers of the state see the new version only once the
        // action has returned.
        this.recomposeScope.setLongValue(this.version);
        return Unit.INSTANCE;
    }
}
