/*
 * Click action that passes the stored house to the controller's selectHouse and then runs the
 * callback, which starts only after selectHouse has returned.
 */
package addressselection;

import weldetec.model.WeldeTecHouse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAndInvokeAction implements Function0 {
    public final AddressSelectionController state;
    public final WeldeTecHouse item;
    public final Function0<Unit> callback;

    public SelectAndInvokeAction(AddressSelectionController state, WeldeTecHouse item, Function0<Unit> callback) {
        this.state = state;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // If selectHouse throws, the callback is not run.
        state.selectHouse(item);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
