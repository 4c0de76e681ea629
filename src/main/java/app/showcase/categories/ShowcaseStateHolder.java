package app.showcase.categories;

import Wg.Y_2;
import Wg.c0_2;
import Wg.e0_2;

/**
 * Pairs a mutable shared flow with the read-only view built from it.
 */
public final class ShowcaseStateHolder {
    public final c0_2 stateFlow;
    public final Y_2 state;

    public ShowcaseStateHolder() {
        c0_2 sharedFlow = e0_2.b(7, null);
        this.stateFlow = sharedFlow;
        this.state = D9.d_2.e(sharedFlow);
    }
}
