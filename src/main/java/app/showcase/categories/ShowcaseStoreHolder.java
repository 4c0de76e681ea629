package app.showcase.categories;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import Wg.e0_2;

/**
 * Same setup as ShowcaseStateHolder: a shared flow and its read-only view.
 */
public final class ShowcaseStoreHolder {
    public final MutableSharedFlow stateFlow;
    public final Flow state;

    public ShowcaseStoreHolder() {
        MutableSharedFlow sharedFlow = e0_2.b(7, null);
        this.stateFlow = sharedFlow;
        this.state = D9.d_2.e(sharedFlow);
    }
}
