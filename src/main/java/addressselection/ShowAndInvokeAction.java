/*
 * Click action that hands the stored street to the controller's selectStreet and then runs the
 * callback, which starts only after selectStreet returns.
 */
package addressselection;

import weldetec.model.WeldeTecStreet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAndInvokeAction implements Function0 {
    public final AddressSelectionController state;
    public final WeldeTecStreet item;
    public final Function0<Unit> callback;

    public ShowAndInvokeAction(AddressSelectionController state, WeldeTecStreet item, Function0<Unit> callback) {
        this.state = state;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // If selectStreet throws, the callback is not run.
        state.selectStreet(item);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
