/*
 * No-argument supplier that reads a MutableState each time it is invoked. The id given at
 * construction chooses the result: a page count taken from a held screen state, or the held value
 * as text.
 */
package roaming.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import roaming.ConnectedServicesContract;

public final class StateValueSupplier implements Function0 {

    /**
     * The holder's content must match the id. Id 0 needs a ConnectedServicesContract.State and any
     * other id needs a String, or the cast fails with ClassCastException.
     */
    public final int id;

    public final MutableState $state;

    public StateValueSupplier(MutableState mutableState, int i) {
        this.id = i;
        this.$state = mutableState;
    }

    // Id 0 yields the number of pages, any other id the held text.
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The int count is boxed to an Integer because invoke returns Object.
                return ((ConnectedServicesContract.State) this.$state.getValue()).getPages().size();
            default:
                return (String) this.$state.getValue();
        }
    }
}
